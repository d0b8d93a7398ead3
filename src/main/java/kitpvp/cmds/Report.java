/*
 * Lets a player report a name with a reason. The entry is added to the reported-players config
 * list, saved, and sent to every online player holding reports.view. The reported name is used as
 * typed and is not checked against online players.
 */
package kitpvp.cmds;

import java.util.ArrayList;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Report implements CommandExecutor {

	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("report")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (args.length < 2) {
				p.sendMessage("§cUsage: /report <Player> <Reason>");
				return false;
			}
			String msg = "";
			// Reason words start at args[1], so /report Bob hacks fly gives msg "hacks fly " with
			// a trailing space.
			for (int i = 1 ; i < args.length ; i++) {
				msg += (args[i] + " ");
			}
			Data.print(p, "§aYou have reported " + args[0] + "!");
			ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("reported-players");
			// The stored form is, for example, "Bob : hacks fly (by: Alice)"; the trailing space
			// in msg separates the reason from the by-part.
			list.add(args[0] + " : " + msg + "(by: " + p.getName() + ")");
			plugin.getConfig().set("reported-players", list);
			// The list is written back with set and then saved so the report persists across
			// restarts.
			plugin.saveConfig();
			for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				if (pl.hasPermission("reports.view")) {
					Data.print(pl, "§c" + p.getName() + " has reported " + args[0] + " for " + msg);
				}
			}
		}
		return false;
	}

}
