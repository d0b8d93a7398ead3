/*
 * Tags players as in combat when one player damages another. Tagged names go into the static pvp
 * list, which Disconnect reads on quit. Each tag adds a name and schedules a delayed task that
 * messages the player and removes the name again.
 */
package kitpvp.custom;

import java.util.ArrayList;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class PvPLogger implements Listener {
	public PvPLogger logger = this;
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());;
		
	/**
	 * Holds names rather than Player objects so the quit handler can check it by name; a name is
	 * added only when it is not already present.
	 */
	public static ArrayList<String> pvp = new ArrayList<>();
	
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
			if(e.getEntity() instanceof Player && e.getDamager() instanceof Player) {
				final Player p = (Player) e.getEntity();
				final Player d = (Player) e.getDamager();
								
				final String pname = p.getName();
				final String dname = d.getName();
								
				// The damager is tagged first, and the victim is tagged only on a hit whose
				// damager is already tagged; e.g. if A hits an untagged B, only A is tagged, and
				// A's next hit tags B.
				if(!pvp.contains(dname)) {
						d.sendMessage("§aYou are now in combat, please do not logout!");
						pvp.add(dname);
						// Combat tag lasts 600 ticks (30 seconds)
						Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {

					    @Override
					    public void run() {
					        d.sendMessage("§aYou are no longer in combat, you may now logout!");
					        pvp.remove(dname);
					    }
					}, 600L);	
				} else {
					// Repeated hits never restart a tag; the timer scheduled when the name was
					// first added stays in force.
					if(pvp.contains(pname)) {
						return;
					} else {
						p.sendMessage("§aYou are now in combat, please do not logout!");
						pvp.add(pname);
						
						
						Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {

						    @Override
						    public void run() {
						        p.sendMessage("§aYou are no longer in combat, you may now logout!");
						        pvp.remove(pname);
						    }
						}, 600L);
					}
				} }
			}
	}
