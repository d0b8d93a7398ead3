/*
 * Sets the calling player's game mode from the first argument of /gm, after the same
 * disabled-commands and gm.command permission checks the other commands use.
 */
package kitpvp.cmds;

import kitpvp.main.Data;
import kitpvp.main.Main;
import kitpvp.main.Ranks;
import kitpvp.minigame.Manager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GameModeCmd implements CommandExecutor {

	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("gm")) {
			if (plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, Ranks.getADMIN());
				return false;
			}
			// Without this check a bare /gm would fail when args[0] is read below.
			if (args.length < 1) {
				p.sendMessage("§cUsage: /gm <survival/creative/adventure/spectator>");
				return false;
			}
			GameMode mode = null;
			// Each mode matches its name in any case or its number, so "Creative" and "1" both
			// pick Manager.creative(), and any further arguments are ignored.
			if (args[0].equalsIgnoreCase("survival") || args[0].equals("0")) {
				mode = Manager.survival();
			} else if (args[0].equalsIgnoreCase("creative") || args[0].equals("1")) {
				mode = Manager.creative();
			} else if (args[0].equalsIgnoreCase("adventure") || args[0].equals("2")) {
				mode = Manager.adventure();
			} else if (args[0].equalsIgnoreCase("spectator") || args[0].equals("3")) {
				mode = Manager.spectator();
			}
			// Any other word, such as "4" or "god", leaves mode null and ends here without a
			// change.
			if (mode == null) {
				Data.print(p, "That is not a valid game mode!");
				return false;
			}
			p.setGameMode(mode);
			// mode.name() is upper case, so it is lowered for the message, giving for example
			// "creative".
			Data.print(p, "Your game mode has been set to " + mode.name().toLowerCase() + "!");
			return true;
		}
		return false;
	}

}
