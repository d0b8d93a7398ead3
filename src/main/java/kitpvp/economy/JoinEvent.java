/*
 * Gives each joining player who has no EcoManager account a zero balance, both in EcoManager and
 * under balance.<name> in the config, which is saved at once so the entry reaches disk.
 */
package kitpvp.economy;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		if(!EcoManager.hasAccount(p.getName())) {
			EcoManager.setBalance(p.getName(), 0);
			plugin.getConfig().set("balance." + p.getName(), 0);
			plugin.saveConfig();
		}
	}
}
