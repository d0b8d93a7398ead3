/*
 * Reports which kit a player has by testing names against the static lists in ArrayLists. The kit
 * list marks that some kit is equipped, and one list per kit names which one. With no arguments it
 * reports on the sender, and with one argument it looks up an online player and reports on them.
 * The lists are filled by other kit code and emptied by ClearKit, so this class only reads them.
 */
package kitpvp.cmds;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kit implements CommandExecutor {

	public Main plugin = (Main)Data.pm.getPlugin(Data.getServerName());

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player))
			return false;

		Player p = (Player)sender;

		// The disabled-commands check, the kit.command permission and the no-argument report are
		// all inside this block; the one-argument lookup further down sits after it.
		if (cmd.getName().equalsIgnoreCase("kit")) {
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission("kit.command")) {
				Data.noPerms(p, "§dT-MOD");
				return false;
			}
			if (args.length < 1) {
				// The general kit list is checked first, so a player with no kit gets one clear
				// message rather than no output from the per-kit checks.
				if (!ArrayLists.kit.contains(p.getName())) {
					Data.print(p, "You do not currently have a kit equipped!");
					return false;
				}
		      
				// These are separate if statements, not else-if, so a name found in more than one
				// list prints a line for each.
				if (ArrayLists.pvp.contains(p.getName())) {
					Data.print(p, "You are using the kit: PvP");
				}
				if (ArrayLists.viper.contains(p.getName())) {
					Data.print(p, "You are using the kit: Viper");
				}
				if (ArrayLists.fisherman.contains(p.getName())) {
					Data.print(p, "You using the kit: Fisherman");
				}
				if (ArrayLists.thor.contains(p.getName())) {
					Data.print(p, "You are using the kit: Thor");
				}
				if (ArrayLists.heavy.contains(p.getName())) {
					Data.print(p, "You are using the kit: Heavy");
				}
				if (ArrayLists.ninja.contains(p.getName())) {
					Data.print(p, "You are using the kit: Ninja");
				}
				if (ArrayLists.kangaroo.contains(p.getName())) {
					Data.print(p, "You are using the kit: Kangaroo");
					return false;
				}
				if (ArrayLists.pyro.contains(p.getName())) {
					Data.print(p, "You are using the kit: Pyro");
				}
				if (ArrayLists.launcher.contains(p.getName())) {
					Data.print(p, "You are using the kit: Launcher");
				}
				if (ArrayLists.mage.contains(p.getName())) {
					Data.print(p, "You are using the kit: Mage");
				}
				if (ArrayLists.phantom.contains(p.getName())) {
					Data.print(p, "You are using the kit: Phantom");
					return false;
				}
				if (ArrayLists.antisouper.contains(p.getName())) {
					Data.print(p, "You are using the kit: Antisouper");
				}
				if (ArrayLists.snail.contains(p.getName())) {
					Data.print(p, "You are using the kit: Snail");
				}
				if (ArrayLists.stomper.contains(p.getName())) {
					Data.print(p, "You are using the kit: Stomper");
				}
			}
		}
		if (args.length == 1) {
			// getPlayer finds only online players, so an offline name gets the not-found message.
			Player target = Bukkit.getServer().getPlayer(args[0]);
		    if (target == null) {
				p.sendMessage("§cThat player could not be found!");
				return false;
		    }
		    // The lookup uses target.getName() rather than args[0], so the lists are matched
		    // against the server's spelling: Bukkit's getPlayer ignores case, so typing "steve"
		    // reaches the list entry "Steve".
		    if (!ArrayLists.kit.contains(target.getName())) {
		    	Data.print(p, target.getName() + " does not currently have a kit equipped!");
		    	return false;
		    }
		    // The per-kit checks follow the same order as in the sender branch above. Adding a kit
		    // means adding a check here, another in that branch, and a removal in ClearKit.
		    if (ArrayLists.pvp.contains(target.getName())) {
		    	Data.print(p, target.getName() + " is using the kit: PvP");
		    }
		    if (ArrayLists.viper.contains(target.getName())) {
		    	Data.print(p, target.getName() + " is using the kit: Viper");
		    }
		    if (ArrayLists.fisherman.contains(target.getName())) {
		    	Data.print(p, target.getName() + " is using the kit: Fisherman");
		    }
			if (ArrayLists.thor.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Thor");
			}
		    if (ArrayLists.heavy.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Heavy");
			}
		    if (ArrayLists.ninja.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Ninja");
			}
			// Unlike the sender branch, every per-kit check here runs in turn and none returns
			// early, so a name held in several lists prints a line for each of them.
			if (ArrayLists.kangaroo.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Kangaroo");
			}
			if (ArrayLists.pyro.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Pyro");
			}
			if (ArrayLists.launcher.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Launcher");
			}
			if (ArrayLists.mage.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Mage");
			}
			if (ArrayLists.phantom.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Phantom");
			}
			if (ArrayLists.antisouper.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Antisouper");
			}
			if (ArrayLists.snail.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Snail");
			}
			if (ArrayLists.stomper.contains(target.getName())) {
				Data.print(p, target.getName() + " is using the kit: Stomper");
			}
		}
	    return false;
	}
}
