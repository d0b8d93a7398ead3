/*
 * Implements /balance. With no argument it shows the sender's own balance; otherwise it shows the
 * balance of the online player named first. Amounts are read from EcoManager's in-memory map,
 * while the sender's account check uses the balance section of the plugin config.
 */
package kitpvp.economy;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Balance implements CommandExecutor {
	public Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
		
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("balance")) {
			if(args.length < 1) { 
				// The sender must have a key under balance in the saved config before the map is
				// consulted.
				if(!plugin.getConfig().getConfigurationSection("balance").contains(p.getName())) {
					p.sendMessage("§cThere was an error setting up your balance, please contact a member of staff!");
					return false;
					
				}
				int balance = EcoManager.getBalance(p.getName());
				
				p.sendMessage("§7Balance: §6$" + balance);
				return true;
			}
			// Only online players are resolved, so an offline name yields null and the not-found
			// message.
			Player t = Bukkit.getServer().getPlayer(args[0]);
			
			if(t == null) {
				Data.print(p, "That player could not be found!");
				return false;
				
			}
			int balance = EcoManager.getBalance(t.getName());
			
			p.sendMessage("§7" + t.getName() + "'s Balance: §6$" + balance);
			return true;
		}
		return false;
	}
}
