/*
 * Scrolls earlier chat out of view for every online player by broadcasting 50 empty lines, then
 * announces the clear. It is gated by the disabled-commands list and the clearchat.command
 * permission.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {

	public Main plugin = (Main)Data.pm.getPlugin(Data.getServerName());

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player))
			return false;

		Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase("clearchat")) {
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, "§dT-MOD");
				return false;
			}
			// Nothing is erased from clients; the blank lines only push older messages upward.
			for (int i = 0; i < 50; i++)
				Data.broadcast("");
			Data.broadcast("§aThe chat has been cleared");
		}
		return false;
	}
}
