/*
 * Rate-limits chat: once a player without chat.bypass sends a message, that player's next message
 * within four seconds is cancelled.
 */
package kitpvp.listeners;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	/**
	 * Synchronized because chat events arrive off the main thread, while the removal task runs on
	 * it.
	 */
	private List<String> cd = Collections.synchronizedList(new ArrayList<String>());
	
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e){
		final Player p = e.getPlayer();
		if (cd.contains(p.getName())){
			Data.print(p, "Please wait before sending another message, purchase §aVIP §7to bypass this restriction!");
			e.setCancelled(true);
			return;
		}
		if (!p.hasPermission("chat.bypass")){
			cd.add(p.getName());
			// 4 * 20 = 80 ticks, which is four seconds at 20 ticks per second.
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable(){
				@Override
				public void run(){
					cd.remove(p.getName());
				}
			}, 4 * 20);
		}

	}

}
