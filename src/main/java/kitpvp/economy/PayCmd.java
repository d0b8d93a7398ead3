/*
 * Implements /pay, which moves an integer amount from the sender's balance to an online player's.
 * After checking the sender's config entry, the arguments, the target and the amount, it debits
 * the sender and credits the target in EcoManager's map.
 */
package kitpvp.economy;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PayCmd implements CommandExecutor {
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("pay")) {
			// The sender's account is confirmed against the saved config, not against EcoManager's
			// map.
			if(!plugin.getConfig().getConfigurationSection("balance").contains(p.getName())) {
				p.sendMessage("§cThere was an error setting up your balance, please contact a member of staff!");
				return false;
				
			}
			if(args.length < 2) {
				p.sendMessage("§cUsage: /pay <player> <amount>");
				return false;
				
			}
			Player t = Bukkit.getServer().getPlayer(args[0]);
			
			if(t == null) {
				p.sendMessage("§cThat player could not be found!");
				return false;
				
			}
			int amount = 0;
			try {
				amount = Integer.parseInt(args[1]);
				
			} catch(Exception e) {
				p.sendMessage("§cPlease enter a valid amount!");
				return true;
				
			}
			// This runs before the positivity check, so a negative amount such as -5 with a
			// balance of 100 passes here and is rejected by the next check.
			if(EcoManager.getBalance(p.getName()) < amount) {
				p.sendMessage("§cYou do not have enough money to do that!");
				return false;
				
			}
			// Since amount is an int, anything below 0.1 means zero or a negative number.
			if(amount < 0.1) {
				p.sendMessage("§cPlease enter a valid amount!");
				return false;
			}
			// A balance equal to or above the amount allows the transfer; e.g. a balance of 100
			// paying 30 leaves the sender 70 and adds 30 to the target.
			if(EcoManager.getBalance(p.getName()) == amount || EcoManager.getBalance(p.getName()) > amount) {
				p.sendMessage("§7You have sent §6$" + amount + " §7to " + t.getName() + "!");
				t.sendMessage("§7" + p.getName() + " has sent §6$" + amount + " §7to you!");
				// The sender is debited before the target is credited, and each step reads the
				// balance fresh, so paying oneself leaves the total unchanged.
				EcoManager.setBalance(p.getName(), EcoManager.getBalance(p.getName()) - amount);
				EcoManager.setBalance(t.getName(), EcoManager.getBalance(t.getName()) + amount);
				return true;
			}
		}
		return false;
	}	
}
