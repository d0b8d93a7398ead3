package kitpvp.custom;

import kitpvp.main.Main;

import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class Entity implements Listener {

	// The villager that "/spawnmob villager kits" spawns opens the kit selector
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e) {
		// The name must match exactly, including the colour code.
		if (e.getRightClicked() instanceof Villager && "§cKits".equals(((Villager) e.getRightClicked()).getCustomName())) {
			// Cancelling stops the villager's own trade window from opening.
			e.setCancelled(true);
			Main.selector.show(e.getPlayer());
		}
	}
}
