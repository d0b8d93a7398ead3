/*
 * Removes a player from Manager.pl. If they were still an FFA fighter, FFAListener gets the chance
 * to declare the last one standing.
 */
package kitpvp.minigame;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LeaveCmd implements CommandExecutor {
	
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cYou must be a player to leave an event!");
			return false;
		}
		final Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("leave")) {
			if(!Manager.pl.contains(p.getName())) {
				Data.print(p, "You are not currently in an event!");
				return false;
			}
			Manager.pl.remove(p.getName());
			Data.print(p, "You have left the event!");
			// ArrayList.remove returns true only if the name was present, so the winner check runs
			// just for active FFA fighters; a parkour player leaving here never ends the game.
			if(FFAListener.ffa.remove(p.getName())) {
				FFAListener.lastStanding();
			}
			return true;
		}
		return false;
	}
	
	

}
