/*
 * Stops players from dropping kit items: dropping any of the listed materials is cancelled, which
 * keeps the item in the player's inventory, and the player is told why.
 */
package kitpvp.listeners;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class ItemDropListener implements Listener {
	
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		// Only the material is compared, so any stone sword, feather or other listed item is kept,
		// not just the ones a kit handed out.
		if (e.getItemDrop().getItemStack().getType() == Material.STONE_SWORD 
				|| e.getItemDrop().getItemStack().getType() == Material.STONE_AXE
				|| e.getItemDrop().getItemStack().getType() == Material.NETHER_STAR
				|| e.getItemDrop().getItemStack().getType() == Material.REDSTONE
				|| e.getItemDrop().getItemStack().getType() == Material.BLAZE_POWDER
				|| e.getItemDrop().getItemStack().getType() == Material.STICK
				|| e.getItemDrop().getItemStack().getType() == Material.BLAZE_ROD
				|| e.getItemDrop().getItemStack().getType() == Material.FEATHER
				|| e.getItemDrop().getItemStack().getType() == Material.STICK) {
			e.setCancelled(true);
			Data.print(p, "You cannot drop this item!");
		}
	}

}
