/*
 * Poisons the victim when a player on the Viper kit hits another player, with a fresh random roll
 * per hit, and tells the attacker through Data.abilities. Arrows and other projectiles do not
 * count, because the damager must itself be a Player.
 */
package kitpvp.listeners;

import java.util.Random;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ViperListener implements Listener {
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	private Random random = new Random();

	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
			Player p = (Player) e.getEntity();
			Player d = (Player) e.getDamager();
			if (ArrayLists.viper.contains(d.getName()) && random.nextInt(3) == 0) { // 1 in 3 chance
				// 100 ticks is five seconds at 20 ticks a second, and amplifier 0 is Poison I.
				p.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 0));
				Data.abilities(d, "You have poisoned " + p.getName() + "!");
			}
		}
	}
}
