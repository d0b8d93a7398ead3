/*
 * Lets a mage-list player holding a stick right-click a block to swap it briefly for an end portal
 * frame, teleport two blocks above it and pull nearby players onto themselves. The clicked block's
 * state, and for containers its item contents, are captured before the block changes. A task 300
 * ticks later puts both back and clears the cooldown, so the capture must stay ahead of setType.
 */
package kitpvp.listeners;

import java.util.ArrayList;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class MageListener implements Listener {
    public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	/**
	 * Names of mages awaiting the 300-tick restore; a listed name blocks another use.
	 */
	private ArrayList<String> cd = new ArrayList<>();
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
        final Player p = e.getPlayer();
		
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK){
			return;
		}
		
		if (p.getItemInHand().getType().equals(Material.STICK)){
			if (!ArrayLists.mage.contains(p.getName())){
				return;
			}
			if (cd.contains(p.getName())){
				return;
			}
			final Block b = e.getClickedBlock();
			// Clicking a block at y=64 sends the player to y=66, at the block's corner
			// coordinates.
			final Location loc = b.getLocation().add(new Vector(0, 2, 0));
			// the block is kept whole, with its data and contents, to be put back
			final BlockState state = b.getState();
			// Contents are saved before the block is replaced; null marks a block with no
			// inventory and is checked again in the restore task.
			final ItemStack[] items = state instanceof InventoryHolder ? ((InventoryHolder) state).getInventory().getContents() : null;
			if (items != null) {
				((InventoryHolder) state).getInventory().clear();
			}
			// Only the world block changes; state still holds the original type and data.
			b.setType(Material.ENDER_PORTAL_FRAME);
			e.setCancelled(true);
			p.teleport(loc);
			cd.add(p.getName());
			// The box reaches 3 blocks sideways but 256 up and down, so players far above or below
			// are also pulled to the mage.
			for(Entity nearby : p.getNearbyEntities(3, 256, 3)){
				if(nearby instanceof Player){
					Player target = (Player) nearby;
					target.teleport(p);
				}
			}
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable(){
				@Override
				public void run(){
					// update(true) forces the saved type back although the block is now a frame,
					// recreating any container before its contents are set.
					state.update(true);
					// items is non-null only when the original block held an inventory, so the
					// fresh state is cast only then.
					if (items != null) {
						((InventoryHolder) b.getState()).getInventory().setContents(items);
					}
					cd.remove(p.getName());
				}
			}, 300);
		}
	}

}
