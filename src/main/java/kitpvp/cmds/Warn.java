/*
 * Lets a player with warn.command warn an online player with a reason. The warning is announced to
 * the whole server, sent privately to the target with the reason, and written through
 * Data.logToFile. Only the broadcast leaves out the reason.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warn implements CommandExecutor {

	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("warn")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission("warn.command")) {
				Data.noPerms(p, "§dT-MOD");
				return false;
			}
			if (args.length < 2) {
				p.sendMessage("§cUsage: /warn <Player> <Reason>");
				return false;
			}
			String msg = "";
			// Reason words begin at args[1], so /warn Bob spam in chat gives "spam in chat " with
			// a trailing space.
			for (int i = 1 ; i < args.length ; i++) {
				msg += (args[i] + " ");
			}
			// getPlayer can match a partial name, so the later messages use target.getName() for
			// the resolved full name.
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				Data.print(p, "That player could not be found!");
				return true;
			}
			// The public notice names only the warner and the target; the reason goes just to the
			// target and the log.
			Bukkit.getServer().broadcastMessage("§a" + target.getName() + " has been warned by " + p.getName());
			Data.print(target, "§cYou have been warned for: " + msg);
			Data.logToFile(p.getName() + " warned " + target.getName() + " for: " + msg);
			return false;
		}
		return false;
	}

}
