/*
 * Removes a player's current kit. It refuses while the player is in combat (name in PvPLogger.pvp)
 * or has no kit (name not in ArrayLists.kit). Otherwise it runs Data.clear and Data.heal, then
 * removes the name from the kit list and from each per-kit list. Those static lists are what Kit
 * reports from, so a new kit list must also be removed here.
 */
package kitpvp.cmds;

import kitpvp.custom.PvPLogger;
import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearKit implements CommandExecutor {

	public Main plugin = (Main)Data.pm.getPlugin(Data.getServerName());

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

		if (!(sender instanceof Player))
			return false;

		Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase("clearkit")) {
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission("clearkit.command")) {
				Data.noPerms(p, "§6LEGEND");
				return false;
			}
			// Combat is checked before anything changes, so a player mid-fight cannot use the
			// clear to reach Data.heal.
			if (PvPLogger.pvp.contains(p.getName())) {
				Data.print(p, "You cannot do this while in combat!");
				return true;
			}
			if (!ArrayLists.kit.contains(p.getName())) {
				Data.print(p, "You do not currently have a kit equipped!");
				return true;
			}
			Data.print(p, "You have cleared your kit!");
			Data.clear(p);
			Data.heal(p);
			// The name is removed from every list without first finding which kit was chosen,
			// which keeps the kit marker and all kit lists in step.
			ArrayLists.kit.remove(p.getName());
			ArrayLists.pvp.remove(p.getName());
			ArrayLists.antisouper.remove(p.getName());
			ArrayLists.thor.remove(p.getName());
			ArrayLists.fisherman.remove(p.getName());
			ArrayLists.viper.remove(p.getName());
			ArrayLists.heavy.remove(p.getName());
			ArrayLists.ninja.remove(p.getName());
			ArrayLists.kangaroo.remove(p.getName());
			ArrayLists.pyro.remove(p.getName());
			ArrayLists.launcher.remove(p.getName());
			ArrayLists.mage.remove(p.getName());
			ArrayLists.phantom.remove(p.getName());
			ArrayLists.snail.remove(p.getName());
			ArrayLists.stomper.remove(p.getName());
		}
		return false;
	}
}
