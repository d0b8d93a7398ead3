/*
 * Handles the /msg and /reply commands for players. Both commands are blocked when their name is
 * in the disabled-commands config list, or when either player is in private-messages-off. Each
 * delivered message stores the sender and recipient as each other's partner in the shared static
 * reply map, so /reply can find whom to answer without a name. Both branches join the message
 * words with a space after each one and send a formatted copy to each side.
 */
package kitpvp.cmds;

import java.util.HashMap;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Message implements CommandExecutor {
	
	/**
	 * Looked up once per executor instance by the name Data.getServerName returns, then cast to
	 * Main so the command can read the plugin's config.
	 */
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	//reply hashmap
	public static HashMap<Player, Player> reply = new HashMap<Player, Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("msg")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (args.length < 2) {
				p.sendMessage("§cUsage: /msg <player> <message>");
				return false;
			}
			// A sender on the private-messages-off list cannot send messages either, not just
			// receive them.
			if (plugin.getConfig().getStringList("private-messages-off").contains(p.getName())) {
				p.sendMessage("§cYou have private messages disabled.");
				return false;
			}
			String msg = "";
			// Starts at index 1 because args[0] is the recipient; /msg Bob hi there gives msg "hi
			// there " with a trailing space.
			for (int i = 1 ; i < args.length ; i++) {
				msg += (args[i] + " ");
			}
			// getPlayer may resolve a partial name, so the echoed name comes from target.getName()
			// rather than args[0].
			Player target = Bukkit.getServer().getPlayer(args[0]);
			if (target == null) {
				p.sendMessage("§cThat player could not be found.");
				return false;
			}
			if (plugin.getConfig().getStringList("private-messages-off").contains(target.getName())) {
				p.sendMessage("§cThat player has private messages disabled.");
				return true;
			}
			// Both directions are stored so either player can /reply next; a later conversation
			// overwrites the earlier partner.
			reply.put(p, target);
			reply.put(target, p);
			p.sendMessage("§7(§3You §7-> §3" + target.getName() + "§7) " + msg);
			target.sendMessage("§7(§3" + p.getName() + " §7-> " + "§3You" + "§7) " + msg);
		}
		if (cmd.getName().equalsIgnoreCase("reply")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (args.length < 1) {
				p.sendMessage("§cUsage: /reply <message>");
				return false;
			}
			if (plugin.getConfig().getStringList("private-messages-off").contains(p.getName())) {
				p.sendMessage("§cYou have private messages disabled.");
				return false;
			}
			// The partner comes from the last /msg or /reply involving this player, and the entry
			// can remain after that player logs off, hence the isOnline check.
			Player target = reply.get(p);
			if (target == null || !target.isOnline()) {
				p.sendMessage("§cThat player could not be found.");
				return false;
			}
			if (plugin.getConfig().getStringList("private-messages-off").contains(target.getName())) {
				p.sendMessage("§cThat player has private messages disabled.");
				return true;
			}
			String msg = "";
			// Every argument is message text here, so the loop starts at 0.
			for (int i = 0 ; i < args.length ; i++) {
				msg += (args[i] + " ");
			}
			// Recording the pair again keeps it current in case the target has since talked to
			// someone else.
			reply.put(p, target);
			reply.put(target, p);
			p.sendMessage("§7(§3You §7-> §3" + target.getName() + "§7) " + msg);
			target.sendMessage("§7(§3" + p.getName() + " §7-> §3" + "You" + "§7) " + msg);
		}
		return false;
	}

}
