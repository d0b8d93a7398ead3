/*
 * Tracks FFA fighters in the static ffa list, which Manager fills when an FFA starts, and drops
 * each one on death or on a lethal hit from a player. After each drop, lastStanding ends the event
 * once one name remains; LeaveCmd calls it too.
 */
package kitpvp.minigame;

import java.util.ArrayList;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class FFAListener implements Listener {
	
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	public static ArrayList<String> ffa = new ArrayList<String>();
	
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		if(!(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = e.getEntity();
		if(ffa.contains(p.getName())) {
			ffa.remove(p.getName());
			p.teleport(Manager.gameEnd);
			Data.print(p, "You have been kicked out of the event!");
			lastStanding();
		}
	}
	
	// with one participant left, he has won and the game ends
	static void lastStanding() {
		// Acts only at exactly one name: three fighters need two eliminations before a winner, and
		// at zero nothing happens.
		if(ffa.size() == 1) {
			Player w = Bukkit.getServer().getPlayerExact(ffa.remove(0));
			w.teleport(Manager.gameEnd);
			Manager.gameStarted = false;
			Manager.startTime = false;
			Manager.pl.clear();
			Data.broadcast("§e§l[EVENT] §a" + w.getName() + " has won the event!");
		}
	}
	
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		if(!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getEntity();
		if(ffa.contains(p.getName())) {
			// Predicts the kill from final damage, e.g. 4 health and 6 damage gives -2. The name
			// is removed before the death event, so if the player dies, that handler finds it
			// absent and skips its teleport and message.
			if(p.getHealth() - e.getFinalDamage() <= 0) {
				ffa.remove(p.getName());
				lastStanding(); // the last participant wins, whoever landed the hit
			}
		}
	}
	
}
