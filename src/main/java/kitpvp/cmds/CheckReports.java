/*
 * Shows the "reported-players" list from the plugin config to a player holding
 * checkreports.command, or reports that there are none. Only a bare /checkreports prints anything;
 * with arguments it passes the checks and ends without output.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckReports implements CommandExecutor {

	public Main plugin = (Main)Data.pm.getPlugin(Data.getServerName());

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player))
			return false;

		Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase("checkreports")) {
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, "§5MOD");
				return false;
			}
			if (args.length == 0){
				if (this.plugin.getConfig().getStringList("reported-players").isEmpty()){
					Data.print(p, "§cThere are no reports!");
					return false;
				}
			    // The list is printed in Java's List.toString form, for example "[steve, alex]".
			    p.sendMessage("§e§lREPORTS §7" + this.plugin.getConfig().getStringList("reported-players").toString());
			}
		}
		return false;
	}
}
