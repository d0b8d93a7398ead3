/*
 * Kicks an online player with a reason, after the disabled-commands check and the kick.command
 * permission. It needs a name and at least one word of reason. It then broadcasts the kick,
 * disconnects the target with a message naming the server from Data.getServerName, and logs it
 * through Data.logToFile. Unlike Ban, an unknown or offline name is refused, since nothing is
 * stored.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;
import kitpvp.main.Ranks;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor {

	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player))
			return false;
		Player p = (Player)sender;
		if (cmd.getName().equalsIgnoreCase("kick")){
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission("kick.command")) {
				Data.noPerms(p, Ranks.getTMOD());
				return false;
			}
			if (args.length < 2) {
				p.sendMessage("§cUsage: /kick <Player> <Reason>");
				return false;
			}
			// The reason joins the arguments after the name, each followed by a space, so "/kick
			// Steve be nice" gives "be nice ".
			String msg = "";	    
			for (int i = 1; i < args.length; i++)
				msg += args[i] + " ";
			    Player target = Bukkit.getServer().getPlayer(args[0]);
			    if (target == null) {
			      p.sendMessage("§cThat player could not be found!");
			      return true;
			    }
				Bukkit.getServer().broadcastMessage("§a" + target.getName() + " has been kicked by " + p.getName());
				// The "\n" puts the reason on its own line on the target's disconnect screen.
				target.kickPlayer("§cYou have been kicked from " + Data.getServerName() + "\nReason: " + msg);
				Data.logToFile(p.getName() + " kicked " + target.getName() + " for: " + msg);
				return false;
		}
	    return false;
	}
}
