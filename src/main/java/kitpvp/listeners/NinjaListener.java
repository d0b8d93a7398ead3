/*
 * Gives ninja-list players invisibility when they right-click air or a block with glowstone dust.
 * The interaction is cancelled, the name goes into a static cooldown list, and a task 600 ticks
 * later removes it and alerts the player by sound or message, depending on the config list
 * "cooldown-alert-sound".
 */
package kitpvp.listeners;

import java.util.ArrayList;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class NinjaListener implements Listener {
    public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	/**
	 * Static, so every instance of this listener shares one cooldown list.
	 */
	private static ArrayList<String> cd = new ArrayList<String>();
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(ArrayLists.ninja.contains(e.getPlayer().getName())){
				final Player p = e.getPlayer();
				if(p.getItemInHand().getType() == Material.GLOWSTONE_DUST){
					// Cancelled before the cooldown check, so the dust's normal use is blocked
					// even when the ability is refused.
					e.setCancelled(true);
					if(cd.contains(p.getName())){
						Data.print(p, "You are still on a cooldown!");
						return;
					}
					cd.add(p.getName());
					Data.print(p, "You are now invisible for 10 seconds!");
					// 210 ticks is 10.5 seconds at 20 ticks per second; amplifier 1 is level II.
					p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 210, 1));
					// The 600-tick cooldown counts from activation, so invisibility ends about
					// 19.5 seconds before the ability is ready again.
					Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
				         public void run() {
				        	 cd.remove(p.getName());
				        	 if (plugin.getConfig().getStringList("cooldown-alert-sound").contains(p.getName())) {
				 				p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
				 	        }
				 	        else {
				 	        	Data.print(p, "You are no longer on a cooldown!");
				 	        }
				         }
				    }, (1800/3));
				}
			}
		}
	}
}
