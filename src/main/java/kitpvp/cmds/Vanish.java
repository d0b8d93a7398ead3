/*
 * Hides a player who runs /vanish from all online players and shows them again on the next use,
 * keeping vanished names in a static list. The join handler reapplies the hiding, because
 * hidePlayer only covers players online when it is called. Without vanish.command the refusal
 * names the mod rank.
 */
package kitpvp.cmds;

import java.util.ArrayList;

import kitpvp.main.Data;
import kitpvp.main.Main;
import kitpvp.main.Ranks;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Vanish implements CommandExecutor, Listener {

	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	/**
	 * Holds names rather than Player objects, so the state survives quit and rejoin; it lives only
	 * in memory and starts empty when the class loads.
	 */
	private static ArrayList<String> vanished = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("vanish")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, Ranks.getMOD());
				return false;
			}
			// The same command toggles: a name not in the list is added and hidden, one already
			// there is removed and shown.
			if (!vanished.contains(p.getName())) {
				vanished.add(p.getName());
				for (Player online : Bukkit.getServer().getOnlinePlayers()) {
					online.hidePlayer(p);
				}
				Data.print(p, "You are now vanished!");
			} else {
				vanished.remove(p.getName());
				for (Player online : Bukkit.getServer().getOnlinePlayers()) {
					online.showPlayer(p);
				}
				Data.print(p, "You are no longer vanished!");
			}
			return true;
		}
		return false;
	}

	// one who joins does not see the vanished players, and a vanished player who joins again stays hidden
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		for (Player online : Bukkit.getServer().getOnlinePlayers()) {
			if (vanished.contains(online.getName())) {
				e.getPlayer().hidePlayer(online);
			}
			if (vanished.contains(e.getPlayer().getName())) {
				online.hidePlayer(e.getPlayer());
			}
		}
	}

}
