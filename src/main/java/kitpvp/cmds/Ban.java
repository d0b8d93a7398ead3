/*
 * Bans a player by name for a player holding ban.command. The lowercased name is added to the
 * "banned-players" list in the plugin config, the config is saved, the ban is broadcast, and it is
 * logged through Data.logToFile. If the target is online, they are also kicked with the reason.
 * The plugin config is the only shared state, and each check reads it fresh through getConfig
 * rather than the cached config field.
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
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Ban implements CommandExecutor {

	/**
	 * Looked up by name when this executor is constructed; Bukkit's getPlugin returns null for an
	 * unknown name, so the plugin must already be loaded by then.
	 */
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	FileConfiguration config = this.plugin.getConfig();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
			return false;
		Player p = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("ban")){
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, Ranks.getMOD());
				return false;
			}
			if (args.length < 2) {
				p.sendMessage("§cUsage: /ban <Player> <Reason>");
				return false;
			}
			// The reason is every argument after the name, each followed by a space, so "/ban
			// Steve spam flying" gives "spam flying ".
			String msg = "";	    
			for (int i = 1; i < args.length; i++)
				msg += args[i] + " ";
			Player target = Bukkit.getServer().getPlayer(args[0]);
			// Entries are stored lowercased, so the check lowercases the input too: "/ban STEVE x"
			// is refused when "steve" is already listed.
			if (this.plugin.getConfig().getStringList("banned-players").contains(args[0].toLowerCase())) {
				p.sendMessage("§cThat player is already banned!");
				return false;
			}
			// An offline or unknown name is still banned, and the name is stored as typed since
			// there is no player to resolve it against.
			if (target == null) {
				ArrayList<String> list = (ArrayList<String>)this.plugin.getConfig().getStringList("banned-players");
				list.add(args[0].toLowerCase());
				this.plugin.getConfig().set("banned-players", list);
				this.plugin.saveConfig();
				Bukkit.getServer().broadcastMessage("§a" + args[0] + " has been banned by " + p.getName());
				Data.logToFile(p.getName() + " banned " + args[0] + " for: " + msg);
				return true;
			}else{
				ArrayList<String> list = (ArrayList<String>)this.plugin.getConfig().getStringList("banned-players");
				list.add(target.getName().toLowerCase());
				this.plugin.getConfig().set("banned-players", list);
				this.plugin.saveConfig();
				Bukkit.getServer().broadcastMessage("§a" + target.getName() + " has been banned by " + p.getName());
				// The kick comes after saveConfig, so the ban is already on disk when the player
				// is disconnected.
				target.kickPlayer("§cYou have been banned from ExampleServer! \nReason: " + msg);
				Data.logToFile(p.getName() + " banned " + target.getName() + " for: " + msg);
				return true;
			}
		}
		return false;
	}
}
