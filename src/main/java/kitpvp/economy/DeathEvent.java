/*
 * Rewards the killer when one player is killed by another, adding to the killer's balance in
 * EcoManager by an amount set by the victim's rank.
 */
package kitpvp.economy;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathEvent implements Listener {
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
		
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		if(e.getEntity() instanceof Player && e.getEntity().getKiller() instanceof Player) {
			Player p = e.getEntity();
			
			p.sendMessage("§7You were killed by §a" + p.getKiller().getName());
			
			// Tiers depend on the victim's permissions, and elite is checked first, so a victim
			// holding both kills.elite and kills.legend is worth 200, not 300; a victim with
			// neither is worth 100.
			if(p.hasPermission("kills.elite")) {
				EcoManager.setBalance(p.getKiller().getName(), EcoManager.getBalance(p.getKiller().getName()) + 200);
				p.getKiller().sendMessage("§7You were awarded §6$200 §7for killing " + p.getName());
				return;
			} else if(p.hasPermission("kills.legend")) {
				EcoManager.setBalance(p.getKiller().getName(), EcoManager.getBalance(p.getKiller().getName()) + 300);
				p.getKiller().sendMessage("§7You were awarded §6$300 §7for killing " + p.getName());
				return;
			} else EcoManager.setBalance(p.getKiller().getName(), EcoManager.getBalance(p.getKiller().getName()) + 100);
			p.getKiller().sendMessage("§7You were awarded §6$100 §7for killing " + p.getName());
		}
	}
}
