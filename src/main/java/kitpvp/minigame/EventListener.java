/*
 * Ends a running event when a participant stands on a gold block. The winner is announced, both
 * Manager flags are cleared, and online participants are sent to Manager.gameEnd and dropped from
 * Manager.pl.
 */
package kitpvp.minigame;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class EventListener implements Listener {
	
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p= e.getPlayer();
		// Skipped while FFAListener.ffa holds any name, so FFA fighters can't win by reaching
		// gold.
		if(!Manager.gameStarted || !Manager.pl.contains(p.getName()) || !FFAListener.ffa.isEmpty()) return;
		// Tests the block one below the player's feet.
		if(p.getLocation().getBlock().getRelative(BlockFace.DOWN, 1).getType().equals(Material.GOLD_BLOCK)){
			Bukkit.getServer().broadcastMessage("§e§l[EVENT] §a" +p.getName()+ " has won the event!");
			Manager.gameStarted = false;
			Manager.startTime = false;
			for(Player list : Bukkit.getServer().getOnlinePlayers()){
				if(Manager.pl.contains(list.getName())) {
					list.teleport(Manager.gameEnd);
					Manager.pl.remove(list.getName());
				}
				Manager.pl.remove(p.getName());
				p.teleport(Manager.gameEnd);
			}
			return;
		}
	}
	
	
	
}
