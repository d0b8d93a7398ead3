/*
 * Gives players on the kangaroo list two firework-triggered jumps and caps their fall damage.
 * Interacting while holding a firework cancels the event, then launches the player straight up
 * when standing or forward along their gaze when sneaking. Each jump has its own per-name cooldown
 * list, which a task clears 35 ticks later, so the two jumps can be used back to back. A separate
 * damage handler lowers fall damage for the same players to at most 7.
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
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class KangarooListener implements Listener {
    public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	/**
	 * Names of players whose upright jump is cooling down; each jump adds the name and the delayed
	 * task removes it.
	 */
	private ArrayList<String> cd = new ArrayList<String>();
    /**
     * Cooldown names for the sneaking leap, kept apart from cd so one jump never blocks the other.
     */
    private ArrayList<String> cd2 = new ArrayList<String>();
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
        final Player p = e.getPlayer();
		
		if(ArrayLists.kangaroo.contains(p.getName())){
			if ((p.getItemInHand().getType() == Material.FIREWORK)){
				// Cancelled for every firework interaction by a kangaroo, even while on cooldown,
				// so the item's normal use is always denied.
				e.setCancelled(true);
                if(!p.isSneaking()){
                	if (cd.contains(p.getName())){
                		return;
                	}
                    // A pure vertical velocity of 1.2 replaces the player's current motion,
                    // horizontal speed included.
                    p.setVelocity(new Vector(0,1.2,0));
                    cd.add(p.getName());
                    // 35 ticks is about 1.75 seconds at the normal 20 ticks per second.
                    Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
						@Override
						public void run() {
							cd.remove(p.getName());
						}
                    }, 35);
                }
                else if(p.isSneaking()){
                	if (cd2.contains(p.getName())){
                		return;
                	}
                	cd2.add(p.getName());
                    // Looking level north gives direction (0,0,-1), scaled to (0,0,-1.2), then Y
                    // is forced to 0.6 so the leap always rises whatever the pitch.
                    Vector v = p.getEyeLocation().getDirection();
                    v.multiply(1.2);
                    v.setY(0.6);
                    p.setVelocity(v);
                    Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
						@Override
						public void run() {
							cd2.remove(p.getName());
						}
                    }, 35);
                }
			}
		}	
	}
	
	@EventHandler
    public void onEntityDamage(final EntityDamageEvent e){
        if(! (e.getEntity() instanceof Player))
            return;
        if(e.getCause() == EntityDamageEvent.DamageCause.FALL){
            Player p = (Player) e.getEntity();
            if(ArrayLists.kangaroo.contains(p.getName())) { //If it is a kangaroo
                // A 12-damage fall becomes 7; falls of 7 or less pass unchanged.
                if(e.getDamage() > 7){ //Cap fall damage at 7
                    e.setDamage(7);
                }
            }
        }
    }
}
