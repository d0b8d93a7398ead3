/*
 * Handles the event command. After checks on player, permission, argument and busy state, it
 * starts a parkour or FFA countdown through Manager.startEvent and signs the sender up in
 * Manager.pl.
 */
package kitpvp.minigame;

import kitpvp.main.Data;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EventCmd implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cYou must be a player to start an event!");
			return false;
		}
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("event")) {
			if(!sender.hasPermission("event.command")){
				Data.print(p, "You must be §bELITE §7or higher to do this!");
				return false;
			}
			if(args.length < 1){
				Data.print(p, "/event <Name>");
				return false;
			}
			// Either flag blocks a new event, so both the countdown and a running game count as
			// busy.
			if(Manager.gameStarted || Manager.startTime) {
				Data.print(p, "There is already a game in progress!");
				return false;
			}
			if(args[0].equalsIgnoreCase("parkour")) {
				Manager.startEvent("parkour");
				// The starter is added once the countdown is scheduled. The participant check runs
				// 60 seconds later, so the starter counts toward the two names needed.
				Manager.pl.add(p.getName());
				return true;
			}
			if(args[0].equalsIgnoreCase("ffa")) {
				Manager.startEvent("ffa");
				Manager.pl.add(p.getName());
				return true;
			}
			Data.print(p, "That is not a valid event!");
		}
		return false;
	}
}
