package kitpvp.listeners;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Stomper kit: fall damage is capped at 4, and the same amount is passed on to nearby players.
 */
public class StomperListener implements Listener {
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());

	@EventHandler
	public void onEntityDamage(EntityDamageEvent e) {
		if (e.getCause() != EntityDamageEvent.DamageCause.FALL) {
			return;
		}
		if (e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if (ArrayLists.stomper.contains(p.getName())) { //Checks if player is in the stomper array
				if (e.getDamage() > 4) { // Checks if fall damage exceeds 4
					e.setDamage(4); //Damage equals max 4
				}
                // The damage has already been capped here, so each nearby player takes at most 4.
                for(Entity nearby : p.getNearbyEntities(5,5,5)){ //Each entity that is nearby p
					if(nearby instanceof Player){ //Check if the entity is a player
						Player target = (Player) nearby;
						// No damage source is given, so the hit is not credited to the stomper.
						target.damage(e.getDamage()); //Damage the player with the same amount
					}
				}
			}
		}
	}
}
