/*
 * Takes away the knockback of players on the Heavy kit by zeroing their velocity one tick after
 * any entity damages them; the damage itself still applies.
 */
package kitpvp.listeners;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.util.Vector;

public class HeavyListener implements Listener {
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player) {
			final Player p = (Player) e.getEntity();
			if (ArrayLists.heavy.contains(p.getName())) {
				// Knockback is applied after this event, so it is taken away on the next tick
				Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
					@Override
					public void run() {
						// Zeroing all three axes also stops any jump or running motion the player
						// had at that tick, not only the knockback.
						p.setVelocity(new Vector(0, 0, 0));
					}
				}, 1L);
			}
		}
	}
}
