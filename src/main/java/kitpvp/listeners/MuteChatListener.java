/*
 * Cancels every chat message while MuteChat.muted is set, except from players holding the
 * "mutechat.bypass" permission, and tells the blocked sender why.
 */
package kitpvp.listeners;

import kitpvp.cmds.MuteChat;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class MuteChatListener implements Listener {
    public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	@EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        if (MuteChat.muted && !(e.getPlayer().hasPermission("mutechat.bypass"))) {
            e.setCancelled(true);
            Data.print(e.getPlayer(), "§cYou cannot talk while the chat is muted!");
        }
    }

}
