/*
 * Lets phantom-list players holding a feather right-click air or a block to fly for 100 ticks. One
 * click schedules two independent tasks: after 100 ticks one revokes flight, after 600 ticks the
 * other clears the cooldown and alerts the player by sound or message. The interaction itself is
 * not cancelled.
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

public class PhantomListener implements Listener {
    public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	private ArrayList<String> cd = new ArrayList<String>();
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
        final Player p = e.getPlayer();
		
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			if(ArrayLists.phantom.contains(p.getName())){
				if(p.getItemInHand().getType() == Material.FEATHER){
					if (cd.contains(p.getName())){
						Data.print(p, "You are still on a cooldown!");
						return;
					}
					cd.add(p.getName());
					Data.print(p, "§aYou can now fly for 5 seconds!");
					p.playSound(p.getLocation(), Sound.WITHER_DEATH, 5, 10);
					// Must come before setFlying(true), since Bukkit refuses to make a player fly
					// while flight is not allowed.
					p.setAllowFlight(true);
					p.setFlying(true);
					Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
						@Override
						public void run() {
							// Flight is turned off regardless of how the player had it; anyone
							// still airborne falls.
							p.setAllowFlight(false);
							p.setFlying(false);
							Data.print(p, "§cYou can no longer fly!");
						}
                    }, 100);
					// Counts from activation too: flight ends at 5 seconds, the ability returns at
					// about 30.
					Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
						@Override
						public void run(){
							cd.remove(p.getName());
							// Players listed under "cooldown-alert-sound" hear a level-up sound;
							// everyone else gets a chat message.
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
