/*
 * Handles 1v1 challenges made by right-clicking another player while holding rails. The static
 * invited map stores invitee to inviter, and a click from the invitee back on the inviter accepts
 * and clears both entries.
 */
package kitpvp.custom;

import java.util.HashMap;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class Fight implements Listener {
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	/**
	 * Keyed by the invited player with the inviter as value; static, so every instance of this
	 * listener shares it.
	 */
	private static HashMap<Player,Player> invited = new HashMap<>();
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
		if(e.getRightClicked() instanceof Player) {
			Player p = e.getPlayer();
			Player r = (Player) e.getRightClicked();
			
			if(p.getItemInHand().getType() != Material.RAILS) return;

			// A new invite is made only when neither player is already a key; e.g. after A invites
			// B, B clicking A finds invited.get(B) == A and accepts.
			if(!invited.containsKey(p) && !invited.containsKey(r)) {
				p.sendMessage("§7You have invited §a" + r.getName() + " §7to a 1v1");
				r.sendMessage("§a" + p.getName() + " §7has invited you to a 1v1");
				invited.put(r, p);
			} else {
				if(invited.get(p) == r) {
					r.sendMessage("§a" + p.getName() + " §7has accepted your 1v1 invite!");
					invited.remove(p);
					invited.remove(r);
				}
			}
		}
	}
}
