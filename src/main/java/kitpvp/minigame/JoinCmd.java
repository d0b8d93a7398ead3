/*
 * Signs a player up for the event that is counting down by adding their name to Manager.pl.
 * Manager checks that list when the countdown ends.
 */
package kitpvp.minigame;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JoinCmd implements CommandExecutor {
	
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cYou must be a player to join an event!");
			return false;
		}
		final Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("join")) {
			// Joining is open only during the countdown: startTime must be set and gameStarted
			// not, so a running game can't be entered.
			if(!Manager.startTime || Manager.gameStarted) {
				Data.print(p, "There are no available events to join!");
				return false;
			} 
			// Rejects a name already listed, such as the event's starter.
			if(Manager.pl.contains(p.getName())) {
				Data.print(p, "You are already in this event!");
				return false;
			}
			
			Manager.pl.add(p.getName());
			Data.print(p, "You have joined the event!");
			return true;
		}
		return false;
	}

}
