/*
 * Cancels lightning damage for players whose names are in the Thor list, from any bolt; every
 * other cause and every other entity is left alone.
 */
package kitpvp.listeners;

import kitpvp.main.ArrayLists;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class ThorDamageListener implements Listener {

	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getCause() != EntityDamageEvent.DamageCause.LIGHTNING) {
			return;
		}
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (ArrayLists.thor.contains(p.getName())) { //Thor is not hurt by his own lightning
				e.setCancelled(true);
			}
		}
	}
}
