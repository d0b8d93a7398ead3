/*
 * Punishes players who leave while combat-tagged. On quit, a name found in PvPLogger.pvp is
 * appended to the pvp-logger config list and saved. On that player's next join, the name triggers
 * Data.kill and is taken off the list.
 */
package kitpvp.custom;

import java.util.ArrayList;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Disconnect implements Listener {
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	@EventHandler
	public void onPlayerDisconnect(PlayerQuitEvent e) {
		if(PvPLogger.pvp.contains(e.getPlayer().getName())) {
			ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("pvp-logger");
			// A player who quits while tagged more than once before rejoining is appended each
			// time, and the join handler's remove takes out only the first occurrence.
			list.add(e.getPlayer().getName());
			plugin.getConfig().set("pvp-logger", list);
			Data.saveConfig();
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		if(plugin.getConfig().getStringList("pvp-logger").contains(e.getPlayer().getName())) {
			Data.kill(e.getPlayer());
			ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("pvp-logger");
			list.remove(e.getPlayer().getName());
			plugin.getConfig().set("pvp-logger", list);
		}
	}
}
