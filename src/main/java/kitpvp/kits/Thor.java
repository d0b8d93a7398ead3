/*
 * Handles the thor command, granting the Thor kit to a player with kits.thor who has not picked a
 * kit since last dying. The name goes into the kit and thor lists, both emptied by DeathListener
 * on death, and the player is healed and given 50 refill items.
 */
package kitpvp.kits;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class Thor implements CommandExecutor {
	
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	Potion potion = new Potion(PotionType.INSTANT_HEAL, 2);

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("thor")) {
			// The permission node is built from the command name, which gives kits.thor here.
			if (!p.hasPermission("kits." + cmd.getName())) {
				Data.noPerms(p, "§bELITE");
				return false;
			}
			if (ArrayLists.kit.contains(p.getName())) {
				Data.print(p, "You have already selected a kit!");
				return false;
			}
			Data.setKit(p, "thor");
			Data.printKit(p, "Thor");
			Data.heal(p);
			ArrayLists.kit.add(p.getName());
			ArrayLists.thor.add(p.getName());
			// Refills are soup, unless the name is in the playstyle-potter config list, in which
			// case they are splash healing potions.
			for (int i = 0; i < 50; i++) {
				if (!plugin.getConfig().getStringList("playstyle-potter").contains(p.getName())) {
					p.getInventory().addItem(new ItemStack(Material.MUSHROOM_SOUP));
				} else if (plugin.getConfig().getStringList("playstyle-potter").contains(p.getName())) {
					potion.setSplash(true);
		    		p.getInventory().addItem(potion.toItemStack(1));
				}
			}
		}
		return true;
	}

}
