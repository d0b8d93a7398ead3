/*
 * Static toolkit shared across the plugin: it finds the running plugin by name, opens the
 * player-data YAML file under its data folder, and wraps chat output, healing, inventory clearing
 * and kit loadouts. Mute and ban lists live in the main plugin config, and each change is saved to
 * disk straight away. Static fields initialise in source order, so plugin is resolved before file
 * and config use it.
 */
package kitpvp.main;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.potion.PotionEffect;

public class Data {

	/**
	 * Creating an instance only stores the given ItemData in the shared static field, replacing
	 * any earlier one.
	 */
	public Data(ItemData inst) {
		Data.itemdata = inst;
	}
	
	/**
	 * Resolved once when the class loads; if that happens before the KitPvP plugin is registered,
	 * getPlugin returns null and the file initializer below fails on getDataFolder.
	 */
	public static Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(getServerName());
	
	public static String getServerName() {
		return "KitPvP";
	}
	
	public static ItemData itemdata;
	
	public static File file = new File(plugin.getDataFolder(), "data/playerdata.yml");
	
	public static FileConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static PluginManager pm = Bukkit.getServer().getPluginManager();
	
	public static void eventPrint(String msg) {
		Bukkit.getServer().broadcastMessage("§e§l[EVENT] " + msg);
	}
	
	public static void createFile()
	  {
	    // Only a missing file is written, so saved player data is never overwritten here; mkdirs
	    // first creates the data folder and its data subfolder.
	    if (!file.exists())
	    {
	      file.getParentFile().mkdirs();
	      try
	      {
	        config.save(file);
	      }
	      catch (IOException io)
	      {
	        io.printStackTrace();
	      }
	    }
	  }
	
	/**
	 * Appends one line per call to data.txt in the data folder, creating the folder and file as
	 * needed; append mode keeps earlier lines, and on an IOException the trace is printed and the
	 * line is dropped.
	 */
	public static void logToFile(String message)
	  {
	    try
	    {
	      File dataFolder = plugin.getDataFolder();
	      if (!dataFolder.exists()) {
	        dataFolder.mkdir();
	      }
	      File saveTo = new File(plugin.getDataFolder(), "data.txt");
	      if (!saveTo.exists()) {
	        saveTo.createNewFile();
	      }
	      FileWriter fw = new FileWriter(saveTo, true);
	      PrintWriter pw = new PrintWriter(fw);
	      pw.println(message);
	      pw.flush();
	      pw.close();
	    }
	    catch (IOException e)
	    {
	      e.printStackTrace();
	    }
	  }

	public static boolean isMuted(Player p) {
		return plugin.getConfig().getStringList("muted-players").contains(p.getName());
	}
	
	/**
	 * The list is read out, edited, stored back and saved, so the change reaches disk at once;
	 * muting twice stores the name twice, and unmute removes only one copy per call.
	 */
	public static void mute(Player p) {
	     ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("muted-players");
	     list.add(p.getName());
	     plugin.getConfig().set("muted-players", list);
	     plugin.saveConfig();
	 }
	
	public static void unmute(Player p) {
	     ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("muted-players");
	     list.remove(p.getName());
	     plugin.getConfig().set("muted-players", list);
	     plugin.saveConfig();
	 }
	
	/**
	 * Same read, edit and save pattern as mute, applied to the banned-players list.
	 */
	public static void setBanned(Player p){
		ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("banned-players");
		list.add(p.getName());
		plugin.getConfig().set("banned-players", list);
		saveConfig();
    }
	
    public static void unban(Player p){
    	ArrayList<String> list = (ArrayList<String>) plugin.getConfig().getStringList("banned-players");
    	list.remove(p.getName());
    	plugin.getConfig().set("banned-players", list);
    	saveConfig();
    }
	
	//kills player
	public static void kill(Player p) {
		p.setHealth(0);
	}
	
	//config
	public static void getConfig() {
		plugin.getConfig();
	}
	
	//reloads config
	public static void reloadConfig() {
		plugin.reloadConfig();
	}
	
	//saves config
	public static void saveConfig() {
		plugin.saveConfig();
	}
	
	//broadcast
	public static void broadcast(String msg) {
		Bukkit.getServer().broadcastMessage(msg);
	}
	
	//prints out denied perms
	public static void noPerms(Player p, String rank) {
		// Example: noPerms(p, Ranks.getVIP()) sends §e§lINFO §7You must be §aVIP§7 or higher to do
		// this!, where the §7 after the rank turns the rest of the text gray again.
		print(p, "You must be " + rank + "§7 or higher to do this!");
	}
	
	//kit selection
	public static void printKit(Player p, String kit) {
		print(p, "You have selected " + kit + "!");
	}
	
	//heal
	public static void heal(Player p) {
		p.setHealth(p.getMaxHealth());
		// 20 is the full vanilla hunger bar; zero fire ticks puts out any burning.
		p.setFoodLevel(20);
		p.setFireTicks(0);
	}
	
	//sets item
    public static void setItem(PlayerInventory pi, ItemStack itemstack, int slot) {
    	pi.setItem(slot, itemstack);
    }
    
    //adds item
    public static void addItem(PlayerInventory pi, ItemStack itemstack) {
    	pi.addItem(itemstack);
    }
    
    //information
    public static void print(Player p, String message) {
    	p.sendMessage("§e§lINFO §7" + message);
    }
    
    //ability messages
    public static void abilities(Player p, String message) {
    	p.sendMessage("§b§lABILITIES §7" + message);
    }
    
    //clears inventory and potion effects
    public static void clear(Player p) {
    	p.getInventory().clear();
        // Effects are removed by type, one at a time; the inventory clear above does not touch
        // them.
        for (PotionEffect effect : p.getActivePotionEffects()) {
        	p.removePotionEffect(effect.getType());
        }
    }
    
    //sets kits: adds items to inventory
  	@SuppressWarnings("deprecation")
	public static void setKit(Player p, String kit) {
  		// These renames change the shared ItemData stacks themselves, so the names stay on them
  		// for every later use, not just for this player.
  		ItemMeta nsm = ItemData.ns.getItemMeta();
        nsm.setDisplayName("§aAntisouper");
        ItemData.ns.setItemMeta(nsm);
        
  		ItemMeta saxem = ItemData.saxe.getItemMeta();
		saxem.setDisplayName("§aThor");
		ItemData.saxe.setItemMeta(saxem);
		
		ItemMeta rodm = ItemData.rod.getItemMeta();
        rodm.setDisplayName("§aFisherman");
        ItemData.rod.setItemMeta(rodm);
        
        ItemMeta gsm = ItemData.glowstone.getItemMeta();
        gsm.setDisplayName("§aNinja");
        ItemData.glowstone.setItemMeta(gsm);
        
        ItemMeta fwm = ItemData.firework.getItemMeta();
        fwm.setDisplayName("§aKangaroo");
        ItemData.firework.setItemMeta(fwm);
        
        ItemMeta bpm = ItemData.powder.getItemMeta();
        bpm.setDisplayName("§aPyro");
        ItemData.powder.setItemMeta(bpm);
        
        ItemMeta brodm = ItemData.brod.getItemMeta();
        brodm.setDisplayName("§aLauncher");
        ItemData.brod.setItemMeta(brodm);
        
        ItemMeta stickm = ItemData.mage.getItemMeta();
        stickm.setDisplayName("§aMagic Wand");
        ItemData.mage.setItemMeta(stickm);
        
        ItemMeta featherm = ItemData.feather.getItemMeta();
        featherm.setDisplayName("§aPhantom");
        ItemData.feather.setItemMeta(featherm);
        
        ItemMeta grapplerm = ItemData.grappler.getItemMeta();
        grapplerm.setDisplayName("§aGrappler");
        ItemData.grappler.setItemMeta(grapplerm);
        
        // The sword is copied so its name and its unbreaking 10 enchant, allowed past the normal
        // cap by the true flag, stay off the ItemData template.
        ItemStack ssword = new ItemStack(ItemData.ssword);
        ItemMeta ssm = ssword.getItemMeta();
        ssm.setDisplayName("§aSword");
        ssm.addEnchant(Enchantment.DURABILITY, 10, true);
        ssword.setItemMeta(ssm);
        
        //Clears inventory
        Data.clear(p);
        
  		//Adds items
  		PlayerInventory pi = p.getInventory();
  		// Clearing has to happen before any item is placed. The checks are separate ifs matched
  		// ignoring case, and a name with no branch leaves the player with an emptied inventory.
  		if(kit.equalsIgnoreCase("pvp")) {
  			setItem(pi, ssword, 0);
  		}
  		if(kit.equalsIgnoreCase("antisouper")) {
  			setItem(pi, ssword, 0);
  			setItem(pi, ItemData.ns, 8);
  		}
  		if(kit.equalsIgnoreCase("thor")) {
  			setItem(pi, ssword, 0);
  			setItem(pi, ItemData.saxe, 8);
  		}
  		if(kit.equalsIgnoreCase("fisherman")) {
  			setItem(pi, ssword, 0);
  			setItem(pi, ItemData.rod, 8);
  		}
  		if(kit.equalsIgnoreCase("viper")) {
  			// Viper and heavy get the plain pvp loadout; the recursive call repeats the renames
  			// and the clear.
  			setKit(p, "pvp");
  		}
  		if(kit.equalsIgnoreCase("heavy")) {
  			setKit(p, "pvp");
  		}
  		if(kit.equalsIgnoreCase("ninja")) {
  			setItem(pi, ssword, 0);
  			setItem(pi, ItemData.glowstone, 8);
  		}
  		if(kit.equalsIgnoreCase("kangaroo")) {
  			setItem(pi, ssword, 0);
  			setItem(pi, ItemData.firework, 8);
  		}
  		if(kit.equalsIgnoreCase("pyro")) {
  			// The pvp call clears the inventory, so the ability item must be set after it; for
  			// pyro this gives the sword in slot 0 and blaze powder in slot 8, the last hotbar
  			// slot.
  			setKit(p, "pvp");
  			setItem(pi, ItemData.powder, 8);
  		}
  		if(kit.equalsIgnoreCase("launcher")) {
  			setKit(p, "pvp");
  			setItem(pi, ItemData.brod, 8);
  		}
  		if(kit.equalsIgnoreCase("mage")) {
  			setKit(p, "pvp");
  			setItem(pi, ItemData.mage, 8);
  		}
  		if(kit.equalsIgnoreCase("phantom")) {
  			setKit(p, "pvp");
  			setItem(pi, ItemData.feather, 8);
  		}
  		if(kit.equalsIgnoreCase("grappler")) {
  			setKit(p, "pvp");
  			setItem(pi, ItemData.grappler, 8);
  		}
  	}
}
