/*
 * Lets an antisouper player turn every mushroom soup in another player's hotbar into a bowl by
 * right-clicking that player while holding a nether star. Each use starts a per-player cooldown:
 * the name is stored in the cooldown list, and a delayed sync task removes it a minute later and
 * tells the player. While the name is in the list, the ability is refused.
 */
package kitpvp.listeners;

import java.util.ArrayList;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class AntisouperListener implements Listener {
	
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	/**
	 * Holds the names of players on cooldown; only this listener adds and removes them, both on
	 * the server thread.
	 */
	public ArrayList<String> cooldown = new ArrayList<String>();
	
	/**
	 * One bowl stack, set into every converted slot.
	 */
	public ItemStack bowl = new ItemStack(Material.BOWL, 1);
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
		if (e.getRightClicked() instanceof Player) {
			final Player p = e.getPlayer();
			final Player rc = (Player) e.getRightClicked();
			if (ArrayLists.antisouper.contains(p.getName()) && p.getItemInHand().getType() == Material.NETHER_STAR) {
				if (cooldown.contains(p.getName())) {
					Data.print(p, "You are still on a cooldown!");
					return;
				}
				cooldown.add(p.getName());
				// The target is told before any slot is checked, so the message goes out even when
				// no soup is found.
				Data.print(rc, "All the soup in your hotbar has been changed to bowls!");
				// Slots 0 to 8 are the hotbar; an empty slot returns null, which is why null is
				// checked before the type is read.
				if (rc.getInventory().getItem(0) != null && rc.getInventory().getItem(0).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(0, bowl);
				}
				if (rc.getInventory().getItem(1) != null && rc.getInventory().getItem(1).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(1, bowl);
				}
				if (rc.getInventory().getItem(2) != null && rc.getInventory().getItem(2).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(2, bowl);
				}
				if (rc.getInventory().getItem(3) != null && rc.getInventory().getItem(3).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(3, bowl);
				}
				if (rc.getInventory().getItem(4) != null && rc.getInventory().getItem(4).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(4, bowl);
				}
				if (rc.getInventory().getItem(5) != null && rc.getInventory().getItem(5).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(5, bowl);
				}
				if (rc.getInventory().getItem(6) != null && rc.getInventory().getItem(6).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(6, bowl);
				}
				if (rc.getInventory().getItem(7) != null && rc.getInventory().getItem(7).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(7, bowl);
				}
				if (rc.getInventory().getItem(8) != null && rc.getInventory().getItem(8).getType() == Material.MUSHROOM_SOUP) {
					rc.getInventory().setItem(8, bowl);
				}
				// 20 ticks per second times 60 gives a delay of 1200 ticks, one minute.
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					
					@Override
					public void run() {
						Data.print(p, "You are no longer on a cooldown!");
						cooldown.remove(p.getName());
					}
				}, 20L * 60L);
			}
		}
	}

}
