/*
 * Lets a permitted player lift a ban by removing the lowercased name from the banned-players
 * config list. The config is then saved, the unban is broadcast and a line is written through
 * Data.logToFile. Names are compared in lowercase, so /unban Bob matches an entry stored as bob.
 */
package kitpvp.cmds;

import java.util.List;

import kitpvp.main.Data;
import kitpvp.main.Main;
import kitpvp.main.Ranks;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Unban implements CommandExecutor {

	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	/**
	 * Captured once when the executor is built; the command body reads plugin.getConfig() again
	 * instead.
	 */
	FileConfiguration config = plugin.getConfig();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("unban")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			// Uses the fixed node unban.command, while Ranks.getMODPLUS supplies the rank shown in
			// the denial message.
			if (!p.hasPermission("unban.command")) {
				Data.noPerms(p, Ranks.getMODPLUS());
				return false;
			}
			if (args.length < 1) {
				p.sendMessage("§cUsage: /unban <Player>");
				return false;
			}
			// Lowercasing the argument matches the stored form, so both BOB and bob find the entry
			// bob.
			if (!plugin.getConfig().getStringList("banned-players").contains(args[0].toLowerCase())) {
				p.sendMessage("§cThat player is not banned!");
				return false;
			}
			// getPlayerExact needs the full name, unlike the partial matching of getPlayer.
			Player target = Bukkit.getServer().getPlayerExact(args[0]);
			if (target == null) {
				if (plugin.getConfig().getStringList("banned-players").contains(args[0].toLowerCase())) {
					// banned players are kept as a list of lowercase names
					List<String> banned = plugin.getConfig().getStringList("banned-players");
					// List.remove(Object) drops only the first matching entry; set followed by
					// saveConfig writes the shortened list back.
					banned.remove(args[0].toLowerCase());
					plugin.getConfig().set("banned-players", banned);
					plugin.saveConfig();
					// The name is echoed as typed, not in its stored lowercase form.
					Bukkit.getServer().broadcastMessage("§a" + args[0] + " has been unbanned by " + p.getName());
					Data.logToFile(p.getName() + " unbanned " + args[0]);
				}
			}
		}
		return false;
	}

}
