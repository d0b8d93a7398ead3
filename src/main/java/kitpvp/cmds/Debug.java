/*
 * Shows the player who runs /debug their kit state, read from shared name lists: whether
 * ArrayLists.kit holds them, which kit list holds them, and whether the PvPLogger combat list and
 * the Manager event list hold them. Console senders get false, and a disabled command or a missing
 * debug.command permission stops it before any lookup.
 */
package kitpvp.cmds;

import java.util.ArrayList;

import kitpvp.custom.PvPLogger;
import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;
import kitpvp.main.Ranks;
import kitpvp.minigame.Manager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Debug implements CommandExecutor {

	/**
	 * Looked up by the name Data.getServerName() returns at the moment the command object is
	 * built, so the plugin must already be registered under that name by then.
	 */
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("debug")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, Ranks.getADMIN());
				return false;
			}
			// Kit lists in the order of ArrayLists
			String[] names = { "PvP", "Antisouper", "Thor", "Fisherman", "Viper", "Heavy", "Ninja", "Kangaroo", "Launcher", "Pyro", "Stomper", "Mage", "Snail", "Phantom" };
			// Each list must sit at the same index as its name above, or the wrong kit name is
			// reported.
			ArrayList<?>[] lists = { ArrayLists.pvp, ArrayLists.antisouper, ArrayLists.thor, ArrayLists.fisherman, ArrayLists.viper, ArrayLists.heavy, ArrayLists.ninja,
					ArrayLists.kangaroo, ArrayLists.launcher, ArrayLists.pyro, ArrayLists.stomper, ArrayLists.mage, ArrayLists.snail, ArrayLists.phantom };
			String kit = "none";
			// The loop never breaks, so a name found in several lists reports the last of them,
			// and with no match the kit stays none.
			for (int i = 0; i < lists.length; i++) {
				if (lists[i].contains(p.getName())) {
					kit = names[i];
				}
			}
			Data.print(p, "Kit selected: " + ArrayLists.kit.contains(p.getName()));
			Data.print(p, "Kit: " + kit);
			Data.print(p, "In combat: " + PvPLogger.pvp.contains(p.getName()));
			Data.print(p, "In event: " + Manager.pl.contains(p.getName()));
			return true;
		}
		return false;
	}

}
