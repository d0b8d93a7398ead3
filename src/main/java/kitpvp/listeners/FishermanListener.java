/*
 * When a player in the fisherman list hooks another player, the hooked player is teleported to the
 * fisher's location, and the fisher gets a message and an anvil sound.
 */
package kitpvp.listeners;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;

public class FishermanListener implements Listener {
	
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	@EventHandler
	public void onPlayerFish(PlayerFishEvent e) {
		if (e.getCaught() instanceof Player) {
			Player p = e.getPlayer();
			Player c = (Player) e.getCaught();
			if (ArrayLists.fisherman.contains(p.getName())) {
				p.sendMessage("§aYou have caught " + c.getName());
				c.teleport(p.getLocation());
				// Volume and pitch are both 1, and the sound plays only to the fisher.
				p.playSound(p.getLocation(), Sound.ANVIL_USE, 1, 1);
				
			}
		}
	}

}
