/*
 * Implements the admin /eco command, which sets, adds to or subtracts from a player's balance in
 * EcoManager's map. Each subcommand checks that the named account exists, parses the amount,
 * reports the change, then writes the new total. Changes stay in the map until
 * EcoConfig.saveBalances copies them to the config.
 */
package kitpvp.economy;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cmd implements CommandExecutor {
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("eco")) {
			// The required permission is built from the command name, so /eco needs eco.command.
			if(!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, "§cADMIN");
				return false;
				
			}
			// Exactly three arguments are required, e.g. /eco add Steve 50; a subcommand other
			// than set, add or remove reaches the final false.
			if(args.length != 3) {
				p.sendMessage("§cUsage: /eco <set/add/remove> <player> <amount>");
				return false;
			} if(args[0].equalsIgnoreCase("add")) {
				// Accounts are keys of the in-memory map, matched by exact, case-sensitive name.
				if(!EcoManager.hasAccount(args[1])) {
					p.sendMessage("§cThat player does not have an account!");
					return false;
					
				}
				int amount = 0;
				try {
					amount = Integer.parseInt(args[2]);
					
				} catch(Exception e) {
					p.sendMessage("§cPlease enter a valid amount!");
					return true;
					
				}
				p.sendMessage("§7You have added §6$" + amount + " §7to " + args[1] + "'s account");
				// Reads the stored total and writes back the sum, e.g. 100 plus 50 stores 150; a
				// negative amount lowers the balance.
				EcoManager.setBalance(args[1], EcoManager.getBalance(args[1]) + amount);
				return true;
				
			} else if(args[0].equalsIgnoreCase("remove")) {
				if(!EcoManager.hasAccount(args[1])) {
					p.sendMessage("§cThat player does not have an account!");
					return false;
					
				}
				int amount = 0;
				try {
					amount = Integer.parseInt(args[2]);
					
				} catch(Exception e) {
					p.sendMessage("§cPlease enter a valid amount!");
					return true;
					
				}
				p.sendMessage("§7You have removed§6 $" + amount +  " §7from " + args[1] + "'s account");
				// Subtracts with no floor, e.g. removing 150 from 100 stores -50.
				EcoManager.setBalance(args[1], EcoManager.getBalance(args[1]) - amount);
				return true;
				
			} else if(args[0].equalsIgnoreCase("set")) {
				if(!EcoManager.hasAccount(args[1])) {
					p.sendMessage("§cThat player does not have an account!");
					return false;
					
				}
				int amount = 0;
				try {
					amount = Integer.parseInt(args[2]);
					
				} catch(Exception e) {
					p.sendMessage("§cPlease enter a valid amount!");
					return true;
					
				}
				p.sendMessage("§7You have set " + args[1] + "'s balance to §6$" + amount );
				// Replaces the total outright, whatever the previous balance was.
				EcoManager.setBalance(args[1], amount);
				return true;
			}
		}
		return false;
	}
}
