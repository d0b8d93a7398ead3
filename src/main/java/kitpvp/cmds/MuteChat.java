/*
 * Toggles a shared static chat-mute flag for players holding the mutechat.command permission and
 * announces each change to everyone.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MuteChat implements CommandExecutor {
	
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	/**
	 * Static, so every instance and any other class sees the same state; it starts as false,
	 * meaning chat is unmuted.
	 */
	public static boolean muted = false;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("mutechat")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			// The permission node is built from the command name, giving mutechat.command; the
			// rank label is only passed to Data.noPerms for the denial.
			if (!(p.hasPermission(cmd.getName() + ".command"))) {
				Data.noPerms(p, "§5MOD");
				return false;
			}
			if (!muted) {
				Data.broadcast("§aThe chat has been muted");
				muted = true;
			} else if (muted) {
				Data.broadcast("§aThe chat has been unmuted");
				muted = false;
			}
		}
		return false;
	}

}
