/*
 * Toggles flight for a player holding fly.command, using an in-memory list of names this executor
 * has turned flight on for. If the name is in the list, the next use turns flight off. The list is
 * kept only in this instance and does not read the player's real flight state.
 */
package kitpvp.cmds;

import java.util.ArrayList;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {

	public Main plugin = (Main)Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

	private ArrayList<String> flying = new ArrayList<String>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player))
			return false;

		Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase("fly")) {
			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}
			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, "§dT-MOD");
				return false;
			}
			if (!this.flying.contains(p.getName())) {
				this.flying.add(p.getName());
				Data.print(p, "You are now flying!");
				// Flight must be allowed before setFlying(true), since Bukkit throws if a player
				// is set flying without it; turning off runs in the reverse order for the same
				// reason.
				p.setAllowFlight(true);
				p.setFlying(true);
				return false;
			}else{
				this.flying.remove(p.getName());
				Data.print(p, "You are no longer flying!");
				p.setFlying(false);
				p.setAllowFlight(false);
				return false;
			}
		}
		return false;
	}
}
