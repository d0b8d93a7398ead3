/*
 * Implements /spawnmob, which spawns a villager at the sender's location for players with the
 * spawnmob.command permission. The single argument villager spawns a plain villager, and villager
 * kits spawns one named Kits with a strong slowness effect. Any other single argument reports an
 * invalid mob, and other argument shapes fall through to false.
 */
package kitpvp.custom;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SpawnMob implements CommandExecutor {
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	// Console and other non-player senders get false, since the spawn location comes from the
	// player.
	if(!(sender instanceof Player)) return false;
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("spawnmob")) {
			if(!p.hasPermission("spawnmob.command")) {
				Data.print(p, "You must be §cADMIN §7or higher to do this!");
				// Returning false makes Bukkit also show the command's usage text after the
				// permission message.
				return false;
				
			}
			if(args.length == 0) {
				Data.print(p, "/spawnmob <Mob> <Attribute>");
				Data.print(p, "Available mobs: Villager");
				return true;
				
			} else {
				if(args.length == 1) { 
					if(args[0].equalsIgnoreCase("villager")) {
						Data.print(p, "Mob has been spawned!");
						Villager v = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
						// eject removes any passenger from the newly spawned villager.
						v.eject();
						return true;
					} else if(!args[0].equalsIgnoreCase("villager")) {
						// Any single argument other than villager ends here.
						Data.print(p, "That is not a valid mob!");
						return false;
					}
				}
				if (args.length == 1) {
					if(args[0].equalsIgnoreCase("villager")) {
						Data.print(p, "Mob has been spawned!");
						p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
					}
				} if(args.length == 2) {
					if(args[0].equalsIgnoreCase("villager") && args[1].equalsIgnoreCase("kits")) {
						Data.print(p, "Mob has been spawned!");
						Villager v = (Villager) p.getWorld().spawnEntity(p.getLocation(), EntityType.VILLAGER);
						v.setCustomName("§cKits");
						// Slowness at amplifier 10000 for 10000 ticks holds the named villager in
						// place.
						v.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 10000, 10000));
					return true;
				}
			}
		}
	}
	// Two arguments other than villager kits, and three or more arguments, reach this false
	// return.
	return false;
	}
}
