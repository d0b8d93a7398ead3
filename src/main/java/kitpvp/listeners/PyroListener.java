/*
 * Pyro-list players right-clicking air with blaze powder launch a fireball that neither ignites
 * nor destroys blocks, then wait 200 ticks before the next one. A second handler sets the damage
 * of any fireball whose shooter is a pyro player to exactly 10. The cooldown task clears the name
 * and alerts by sound or message, depending on the config list "cooldown-alert-sound".
 */
package kitpvp.listeners;

import java.util.ArrayList;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PyroListener implements Listener{
    public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());

	private ArrayList<String> cd = new ArrayList<String>();
	
	@EventHandler
    public void onPlayerInteract(final PlayerInteractEvent e) {
        if (!ArrayLists.pyro.contains(e.getPlayer().getName())) {
            return;
        }
		// Clicking a block with powder does nothing here; only air clicks fire.
		if(e.getAction() != Action.RIGHT_CLICK_AIR){
			return;
		}
		if(e.getItem().getType() != Material.BLAZE_POWDER){
			return;
		}
		if(cd.contains(e.getPlayer().getName())){
			Data.print(e.getPlayer(), "You are still on a cooldown!");
			return;
		}
		cd.add(e.getPlayer().getName());
		// Stops the blaze powder's normal use once the ability fires.
		e.setCancelled(true);
		Fireball f = e.getPlayer().launchProjectile(Fireball.class);
		f.setIsIncendiary(false);
		// With yield 0 and incendiary off, the explosion carries no power to break blocks or set
		// fires.
		f.setYield(0F);
        // 200 ticks is about 10 seconds; the player is read back from the captured event.
        Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
			public void run (){
				cd.remove(e.getPlayer().getName());
				if (plugin.getConfig().getStringList("cooldown-alert-sound").contains(e.getPlayer().getName())) {
	 				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.LEVEL_UP, 5, 5);
	 	        }
	 	        else {
	 	        	Data.print(e.getPlayer(), "You are no longer on a cooldown!");
	 	        }
        }}, 200);
    }
	
	@EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent e){
		// The shooter's kit is checked at hit time, so a fireball from someone who has since left
		// the pyro list deals normal damage.
		if(e.getDamager() instanceof Fireball){
			Fireball f = (Fireball) e.getDamager();
			if (f.getShooter() instanceof Player) {
				final Player shooter = (Player) f.getShooter();
				if(ArrayLists.pyro.contains(shooter.getName())){
                    // A fixed 10 replaces the computed damage, whether it was higher or lower.
                    e.setDamage(10);
				}
			}
		}
    }
}
