/*
 * Prints a fixed help menu of command names and short descriptions. Every player gets the player
 * section, and holders of help.staff also get a blank line and the staff section.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Help implements CommandExecutor {

	public Main plugin = (Main)Data.pm.getPlugin(Data.getServerName());

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player))
			return false;

		Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase("help")){
			// Players without help.staff see only the player section, then the method returns. The
			// player lines are repeated below for staff, so an edit to them must be made in both
			// places.
			if (!p.hasPermission("help.staff")) {	    
				p.sendMessage("§7[§3Player Commands§7]");
				p.sendMessage("§3/help §7- Help menu");
				p.sendMessage("§3/kits §7- Kit selector");
				p.sendMessage("§3/balance §7- Check your balance");
				p.sendMessage("§3/pay §7- Pay a player");
				p.sendMessage("§3/spawn §7- Go to spawn");
				p.sendMessage("§3/warp §7- Warp menu");
				p.sendMessage("§3/shop §7- Ingame shop");
				return false;
			}
			p.sendMessage("§7[§3Player Commands§7]");
			p.sendMessage("§3/help §7- Help menu");
			p.sendMessage("§3/kits §7- Kit selector");
			p.sendMessage("§3/balance §7- Check your balance");
			p.sendMessage("§3/pay §7- Pay a player");
			p.sendMessage("§3/spawn §7- Go to spawn");
			p.sendMessage("§3/warp §7- Warp menu");
			p.sendMessage("§3/shop §7- Ingame shop");
			// An empty message shows as a blank line separating the two sections.
			p.sendMessage("");
			p.sendMessage("§7[§3Staff Commands§7]");
			p.sendMessage("§3/warn §7- Warn players");
			p.sendMessage("§3/kick §7- Kick players");
			p.sendMessage("§3/ban §7- Ban players");
			p.sendMessage("§3/unban §7- Unban players");
		}
		return false;
	}
}
