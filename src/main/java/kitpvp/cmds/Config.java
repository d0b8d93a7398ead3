/*
 * Lets a player holding config.command run "/config reload" or "/config save" (case-insensitive),
 * which call Data.reloadConfig or Data.saveConfig. With no argument it prints usage. A single
 * unrecognized argument gets a prompt to enter reload or save.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Config implements CommandExecutor {

	public Main plugin = ((Main)Data.pm.getPlugin(Data.getServerName()));

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player))
			return false;

		Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase("config")) {
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			// The permission is written out as config.command, and the rank is named in the
			// message itself rather than through Data.noPerms.
			if (!p.hasPermission("config.command")) {
				Data.print(p, "You must be §cADMIN §7or higher to do this!");
				return false;
			}
			if (args.length < 1) {
				Data.print(p, "/config <reload/save>");
				return true;
			}
			if (args.length == 1) {
				// Each recognized subcommand returns true at once, so only its own message is
				// sent.
				if (args[0].equalsIgnoreCase("reload")) {
					Data.print(p, "The configuration file has been reloaded!");
					Data.reloadConfig();
					return true;
				}
				if (args[0].equalsIgnoreCase("save")) {
					Data.print(p, "The configuration file has been saved!");
					Data.saveConfig();
					return true;
				}
				if ((!args[0].equalsIgnoreCase("reload")) || (!args[0].equalsIgnoreCase("save"))) {
					Data.print(p, "Please enter ''reload'' or ''save''");
				}
			}
		}
		return false;
	}
}
