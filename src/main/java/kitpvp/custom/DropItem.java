package kitpvp.custom;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItem implements Listener {

	// Items that ItemDropListener did not refuse are cleared from the ground
	@EventHandler(ignoreCancelled = true)
	public void onPlayerDropItem(PlayerDropItemEvent e) {
		// The drop is not cancelled, so the item leaves the inventory and is lost.
		e.getItemDrop().remove();
	}
}
