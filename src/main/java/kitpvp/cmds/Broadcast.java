/*
 * Sends a server-wide broadcast for a permitted player, with a short per-player cooldown. The
 * sender's name goes into an in-memory list before broadcasting, and a scheduled task removes it
 * 80 ticks later. While the name is in the list, further broadcasts are refused.
 */
package kitpvp.cmds;

import java.util.ArrayList;

import kitpvp.main.Data;
import kitpvp.main.Main;
import kitpvp.main.Ranks;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {

	public Main plugin = (Main)Data.pm.getPlugin(Data.getServerName());

    /**
     * Names currently on cooldown; a name is added only after the contains check fails, so it
     * appears at most once.
     */
    private ArrayList<String> cd = new ArrayList<String>();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player))
			return false;

		final Player p = (Player)sender;

		if (cmd.getName().equalsIgnoreCase("broadcast")) {

			if (this.plugin.getConfig().getStringList("disabled-commands").contains(cmd.getName())) {
				p.sendMessage("§cThat command has been disabled!");
				return false;
			}

			if (!p.hasPermission(cmd.getName() + ".command")) {
				Data.noPerms(p, Ranks.getELITE());
				return false;
			}

			if (args.length < 1) {
				p.sendMessage("§cUsage: /broadcast <message>");
				return false;
			}
			
			if (this.cd.contains(p.getName())) {
				p.sendMessage("§cYou cannot send another broadcast yet!");
				return false;
			
			}else{
		
				// All arguments are joined with a trailing space, so "/broadcast hi all" shows "hi
				// all - Name".
				String msg = "";		    
				for (int i = 0; i < args.length; i++)
			  	msg += args[i] + " ";
				this.cd.add(p.getName());
				Data.broadcast("§7§l[§6§lBROADCAST§7§l] §7" + msg + "- §6" + p.getName());
				// 80 ticks is about 4 seconds at Bukkit's normal 20 ticks per second; p is final
				// so the anonymous Runnable can capture it.
				Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
				
			      @Override
			      public void run() {
			    	  Broadcast.this.cd.remove(p.getName());
			      }
				}, 80L);
				return false;	  
			}
		}
		return false;
	}
}
