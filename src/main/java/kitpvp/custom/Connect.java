/*
 * Gates logins against a configured ban list and rewrites the join and quit broadcasts. At login
 * the lowercased player name is matched against the banned-players config list. At join a colour
 * for the name is chosen from the player's permissions, and at quit the broadcast is suppressed.
 */
package kitpvp.custom;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Connect implements Listener {
	/**
	 * Resolved once per listener instance by asking the plugin manager for the plugin registered
	 * under Data.getServerName(); its config supplies the ban list.
	 */
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		
		// The name is lowercased before the lookup, so banned-players entries match only if they
		// are stored in lowercase; e.g. a player named Steve is matched by the entry steve.
		if(plugin.getConfig().getStringList("banned-players").contains(p.getName().toLowerCase())) {
			e.disallow(org.bukkit.event.player.PlayerLoginEvent.Result.KICK_BANNED, "§cYou have been banned from " + Data.getServerName() + "\nPurchase an unban here: http://url.com");
		}
	}
	
	/**
	 * HIGH priority makes this handler run after lower-priority join listeners, so the message it
	 * sets replaces theirs.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onPlayerJoin(PlayerJoinEvent e) {
		// A player holding none of the permissions below keeps the server's default join message.
		Player p = e.getPlayer();
		
		// Later checks overwrite earlier ones, so the highest rank's colour is used
		if(p.hasPermission("connect.vip")) {
			e.setJoinMessage("§a" + p.getName() + "§7 has joined the server");
		} if(p.hasPermission("connect.elite")) {
			e.setJoinMessage("§b" + p.getName() + "§7 has joined the server");
		} if(p.hasPermission("connect.legend")) {
			e.setJoinMessage("§6" + p.getName() + "§7 has joined the server");
		} if(p.hasPermission("connect.tmod")) {
			e.setJoinMessage("§d" + p.getName() + "§7 has joined the server");
		} if(p.hasPermission("connect.mod")) {
			e.setJoinMessage("§5" + p.getName() + "§7 has joined the server");
		} if(p.hasPermission("connect.modplus")) {
			e.setJoinMessage("§5§o" + p.getName() + "§7 has joined the server");
		} if(p.hasPermission("connect.admin")) {
			e.setJoinMessage("§c" + p.getName() + "§7 has joined the server");
		} if(p.hasPermission("*")) {
			e.setJoinMessage("§4" + p.getName() + "§7 has joined the server");
		}
	}
	
	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		// Setting the quit message to null suppresses the leave broadcast for every player.
		e.setQuitMessage(null);
	}
}
