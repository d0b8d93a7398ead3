/*
 * Deletes all player reports for a player holding clearreports.command. It sets "reported-players"
 * to null in the plugin config and saves the file. If the list is already empty, it refuses with a
 * message.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearReports implements CommandExecutor {

	public Main plugin = (Main)Data.pm.getPlugin(Data.getServerName());

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player))
			return false;

		Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase("clearreports")) {
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, "§cADMIN");
				return false;
			}
			if (this.plugin.getConfig().getStringList("reported-players").isEmpty()){
				Data.print(p, "§cThere are no reports!");
				return false;
			}
			Data.print(p, "§aYou have cleared all reports!");
			// In Bukkit's config, setting a path to null removes it, so a later getStringList on
			// this key returns an empty list, which is what CheckReports tests for.
			this.plugin.getConfig().set("reported-players", null);
			this.plugin.saveConfig();
		}
		return false;
	}
}
