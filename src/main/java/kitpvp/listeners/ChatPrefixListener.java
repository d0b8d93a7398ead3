/*
 * Colours player names by permission: on join it sets the display and tab-list names, and on every
 * chat message it sets the chat format and the tab-list name. The two handlers settle overlapping
 * permissions differently: on join every matching check runs and the last one wins, while in chat
 * the first match returns. A player holding both chat.vip and chat.admin is red on joining, then
 * green in chat and in the tab list after their first message.
 */
package kitpvp.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class ChatPrefixListener implements Listener {
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// A null join message suppresses the join broadcast.
		e.setJoinMessage(null);
		final Player p = e.getPlayer();
		if (p.hasPermission("*")) {
			p.setDisplayName("§4" + p.getName());
			p.setPlayerListName("§4" + p.getName());
		}
		// There is no early return, so each later match overwrites the colour and the last
		// matching permission decides.
		if (p.hasPermission("chat.player")) {
			p.setDisplayName("§7" + p.getName());
			p.setPlayerListName("§7" + p.getName());
		}
		if (p.hasPermission("chat.vip")) {
			p.setDisplayName("§a" + p.getName());
			p.setPlayerListName("§a" + p.getName());
		}
		if (p.hasPermission("chat.elite")) {
			p.setDisplayName("§b" + p.getName());
			p.setPlayerListName("§b" + p.getName());
		}
		if (p.hasPermission("chat.legend")) {
			p.setDisplayName("§6" + p.getName());
			p.setPlayerListName("§6" + p.getName());
		}
		if (p.hasPermission("chat.tmod")) {
			p.setDisplayName("§d" + p.getName());
			p.setPlayerListName("§d" + p.getName());
		}
		if (p.hasPermission("chat.mod")) {
			p.setDisplayName("§5" + p.getName());
			p.setPlayerListName("§5" + p.getName());
		}
		if (p.hasPermission("chat.modplus")) {
			p.setDisplayName("§5§o" + p.getName());
			p.setPlayerListName("§5§o" + p.getName());
		}
		if (p.hasPermission("chat.admin")) {
			p.setDisplayName("§c" + p.getName());
			p.setPlayerListName("§c" + p.getName());
		}
		
	}
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		if (p.hasPermission("*")) {
			// The name is written straight into the format, and %2$s is where the message text
			// goes.
			e.setFormat("§4" + p.getName() + "§r > %2$s");
			p.setPlayerListName("§4" + p.getName());
			return;
		}
		if (p.hasPermission("chat.vip")) {
			e.setFormat("§a" + p.getName() + "§r > %2$s");
			p.setPlayerListName("§a" + p.getName());
			return;
		}
		if (p.hasPermission("chat.elite")) {
			e.setFormat("§b" + p.getName() + "§r > %2$s");
			p.setPlayerListName("§b" + p.getName());
			return;
		}
		if (p.hasPermission("chat.legend")) {
			e.setFormat("§6" + p.getName() + "§r > %2$s");
			p.setPlayerListName("§6" + p.getName());
			return;
		}
		if (p.hasPermission("chat.tmod")) {
			e.setFormat("§d" + p.getName() + "§r > %2$s");
			p.setPlayerListName("§d" + p.getName());
			return;
		}
		if (p.hasPermission("chat.mod")) {
			e.setFormat("§5" + p.getName() + "§r > %2$s");
			p.setPlayerListName("§5" + p.getName());
			return;
		}
		if (p.hasPermission("chat.modplus")) {
			e.setFormat("§5§o" + p.getName() + "§r > %2$s");
			p.setPlayerListName("§5§o" + p.getName());
			return;
		}
		if (p.hasPermission("chat.admin")) {
			e.setFormat("§c" + p.getName() + "§r > %2$s");
			p.setPlayerListName("§c" + p.getName());
			return;
		}
		// Reached when no permission matched, including chat.player, which chat does not check;
		// the name is grey, as on join for chat.player.
		e.setFormat("§7" + p.getName() + "§r > %2$s");
		p.setPlayerListName("§7" + p.getName());
	}

}
