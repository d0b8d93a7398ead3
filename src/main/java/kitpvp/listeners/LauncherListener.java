/*
 * Lets a launcher-list player holding a blaze rod right-click another player to throw that player
 * upward. Each use puts the launcher's name in cd and messages both players. A task 600 ticks
 * later removes the name and alerts the launcher, by sound if they appear in the config list
 * "cooldown-alert-sound", otherwise by message.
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
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.util.Vector;

public class LauncherListener implements Listener {
    public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	private ArrayList<String> cd = new ArrayList<>();
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e){
		
		// Only players can be launched; clicking any other entity does nothing.
		if (!(e.getRightClicked() instanceof Player)){
			return;
		}
		
		if(ArrayLists.launcher.contains(e.getPlayer().getName())){
			final Player p = e.getPlayer();
			Player r = (Player) e.getRightClicked();
			if ((p.getItemInHand().getType() == Material.BLAZE_ROD)){
				if (cd.contains(p.getName())){
					Data.print(p, "You are still on a cooldown!");
					return;
				}
				cd.add(p.getName());
				// Velocity goes to the clicked player, not the user, and replaces their current
				// motion.
				r.setVelocity(new Vector(0,1.5,0));
				Data.print(p, "You have launched "+r.getName()+"!");
				Data.print(r, "You have been launched by "+p.getName()+"!");
				// 1800/3 is 600 ticks, about 30 seconds at 20 ticks per second.
				Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						cd.remove(p.getName());
						// The config list is read when the task runs, so changes made during the
						// cooldown still apply.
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
