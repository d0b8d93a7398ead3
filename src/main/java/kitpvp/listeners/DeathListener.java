/*
 * Resets a player on death. The name is removed from the kit list, from every per-kit list and
 * from PvPLogger's pvp list, so a new kit can be chosen, and the death leaves no drops, no
 * experience and no death message.
 */
package kitpvp.listeners;

import kitpvp.custom.PvPLogger;
import kitpvp.main.ArrayLists;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathListener implements Listener {
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		if (e.getEntity() instanceof Player) {
			Player p = e.getEntity();
			ArrayLists.kit.remove(p.getName());
			ArrayLists.pvp.remove(p.getName());
			ArrayLists.antisouper.remove(p.getName());
			ArrayLists.thor.remove(p.getName());
			ArrayLists.fisherman.remove(p.getName());
			ArrayLists.viper.remove(p.getName());
			ArrayLists.heavy.remove(p.getName());
			ArrayLists.ninja.remove(p.getName());
			ArrayLists.kangaroo.remove(p.getName());
			ArrayLists.pyro.remove(p.getName());
			ArrayLists.launcher.remove(p.getName());
			ArrayLists.stomper.remove(p.getName());
			ArrayLists.mage.remove(p.getName());
			ArrayLists.snail.remove(p.getName());
			ArrayLists.phantom.remove(p.getName());
			PvPLogger.pvp.remove(p.getName());
			// Clearing the drops list stops the kit items, soup included, from landing on the
			// ground.
			e.getDrops().clear();
			e.setDroppedExp(0);
			e.setDeathMessage(null);
		}
	}

}
