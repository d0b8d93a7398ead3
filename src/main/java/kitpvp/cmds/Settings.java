/*
 * Shows a player's three settings, or, with the edit argument, opens the settings view held in
 * Main.settings. Each setting is stored as whether the player's name appears in a config string
 * list. A name missing from a list means the default: messages on, Souper playstyle and message
 * alerts.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Settings implements CommandExecutor {

	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("settings")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (args.length == 0) {
				p.sendMessage("§6=============================");
				p.sendMessage("§6======= §aYour Settings §6=======");
				// Being listed in private-messages-off means OFF, so the check is negated to print
				// the default case first.
				if (!plugin.getConfig().getStringList("private-messages-off").contains(p.getName())) {
					p.sendMessage("§aPrivate Messages - ON");
				} else {
					p.sendMessage("§aPrivate Messages - OFF");
				}
				// Only names in playstyle-potter are shown as Potter; everyone else is reported as
				// Souper.
				if (!plugin.getConfig().getStringList("playstyle-potter").contains(p.getName())) {
					p.sendMessage("§aPlaystyle - Souper");
				} else {
					p.sendMessage("§aPlaystyle - Potter");
				}
				// Being listed in cooldown-alert-sound switches the shown alert from a chat
				// message to a sound.
				if (!plugin.getConfig().getStringList("cooldown-alert-sound").contains(p.getName())) {
					p.sendMessage("§aCooldown Alert - Message");
				} else {
					p.sendMessage("§aCooldown Alert - Sound");
				}
				p.sendMessage("§aEdit your settings - /settings edit");
				p.sendMessage("§6=============================");
				return true;
			} else if (args.length == 1) {
				if (args[0].equalsIgnoreCase("edit")) {
					Main.settings.show(p);
					return true;
				}
			}
		}
		return false;
	}

}
