/*
 * Builds one nine-slot shop inventory, shared by every viewer, and sells three things from it
 * through a click listener. The constructor fills slots 0 to 2 with the Strength, Speed and Armour
 * icons and slots 3 to 8 with panes, then registers for events, and show() opens that inventory.
 * On a click inside it, a substring of the clicked item's display name selects the purchase. The
 * EcoManager balance is checked against a fixed price, the goods are granted, and the balance
 * minus the price is written back.
 */
package kitpvp.gui;

import java.util.Arrays;

import kitpvp.economy.EcoManager;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public class GUI_Shop implements Listener {
	
	public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	Potion potion = new Potion(PotionType.INSTANT_HEAL, 2);
	
	 
	
	/**
	 * Created once per instance, with no owner and one row of nine slots; its title is what
	 * onInventoryClick compares against, so renaming it changes which inventories are handled.
	 */
	private Inventory shop = Bukkit.getServer().createInventory(null, 9, ChatColor.GREEN + "" + ChatColor.BOLD + "Shop");
	 
	/**
	 * Field initialisers run in declaration order before the constructor body, so these icons and
	 * the pane exist before the slots are filled.
	 */
	private ItemStack strength = strengthIS();
	private ItemStack speed = speedIS();
	private ItemStack armour;
	
	private ItemStack pane = paneIS();
	 
	public GUI_Shop(Plugin plugin) {
		
		// Must be assigned before setItem(2, armour) below, or slot 2 would be set to null.
		this.armour = armourIS();
		
		shop.setItem(0, strength);
		shop.setItem(1, speed);
		shop.setItem(2, armour);
		shop.setItem(3,pane);
		shop.setItem(4,pane);
		shop.setItem(5,pane);
		shop.setItem(6,pane);
		shop.setItem(7,pane);
		shop.setItem(8,pane);
		
		// Registers with the plugin passed in as the argument, not with the looked-up field.
		Bukkit.getServer().getPluginManager().registerEvents(this, plugin);
		
	}
	
	/**
	 * The price in the lore is display text only; the amount actually charged is the literal in
	 * onInventoryClick, so both must change together.
	 */
	private ItemStack strengthIS(){
		//Strength
		final ItemStack strength = new ItemStack(Material.WOOD_SWORD, 1);
		ItemMeta sm = strength.getItemMeta();
		sm.setDisplayName("§a§lStrength I");
		sm.setLore(Arrays.asList("§7§oPrice: $1000"));
		strength.setItemMeta(sm);
		return strength;
		
	}
	
	private ItemStack speedIS() {
		//Speed
				final ItemStack speed = new ItemStack(Material.FEATHER, 1);
				ItemMeta sm = speed.getItemMeta();
				sm.setDisplayName("§a§lSpeed II");
				sm.setLore(Arrays.asList("§7§oPrice: $500"));
				speed.setItemMeta(sm);
				return speed;
	}
	
	private ItemStack armourIS() {
		//Armour
		final ItemStack armour = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
		ItemMeta am = armour.getItemMeta();
		am.setDisplayName("§a§lLeather Armour");
		am.setLore(Arrays.asList("§7§oPrice: $2000"));
		armour.setItemMeta(am);
		return armour;
	}
	
	
	/**
	 * No amount is given, so the stack holds one; its name matches no purchase substring, so a
	 * click on it reaches only the pane check at the end.
	 */
	private ItemStack paneIS() {
		
		//Pane
		final ItemStack pane = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta panem = pane.getItemMeta();
		panem.setDisplayName("§c§lCOMING SOON");
		pane.setItemMeta(panem);
		return pane;
	}
	 
	/**
	 * Opens the same inventory object for every caller; the icons are not rebuilt per player.
	 */
	public void show(Player p) {
		p.openInventory(shop);
	}
	 
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		// Compared by title, ignoring case, because this handler receives clicks in every
		// inventory.
		if (!e.getInventory().getName().equalsIgnoreCase(shop.getName())) {
			return;
		}
	 
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == null || e.getCurrentItem().getType() == Material.AIR
				|| !(e.getWhoClicked() instanceof Player)) {
			return;
		}
		final Player p = (Player) e.getWhoClicked();
		
		// Items without a custom name (e.g. from the player's own inventory) are not shop items
		if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
			return;
		}
	 
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Strength")) {
			// Cancelling keeps the icon in the shop; the inventory closes before the balance
			// check, so a refused purchase also closes it.
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			
			// The test is strictly less than, so a balance of exactly 1000 is accepted and ends at
			// 0.
			if(EcoManager.getBalance(p.getName()).intValue() < 1000) {
				p.sendMessage("§cYou do not have enough money to purchase that!");
				return;
			}
			
			// 600 ticks is 30 seconds at 20 ticks per second; amplifier 0 is level I.
			p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 600,0));
			p.sendMessage("§aYou have purchased the §eStrength I §aeffect!");
			
			EcoManager.setBalance(p.getName(), EcoManager.getBalance(p.getName()).intValue() - 1000);
			
			
			
		}
		// A separate if rather than else-if; the shop's three names share no substring, so for its
		// icons only one purchase branch runs per click.
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Speed")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			
			if(EcoManager.getBalance(p.getName()).intValue() < 500) {
				p.sendMessage("§cYou do not have enough money to purchase that!");
				return;
			}
			
			p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
			p.sendMessage("§aYou have purchased the §eSpeed II §aeffect!");
			
			EcoManager.setBalance(p.getName(), EcoManager.getBalance(p.getName()).intValue() - 500);
			
			
			
		}
		if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Armour")) {
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
			
			if(EcoManager.getBalance(p.getName()).intValue() < 2000) {
				p.sendMessage("§cYou do not have enough money to purchase that!");
				return;
			}
			
			// Each slot is overwritten with a new plain leather piece, replacing whatever armour
			// was worn.
			p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
			
			p.sendMessage("§aYou have purchased a set of §eLeather Armour§a!");
			
			// The balance is read again and written back as a whole number: 2500 becomes 500.
			EcoManager.setBalance(p.getName(), EcoManager.getBalance(p.getName()).intValue() - 2000);
			
			
			
		}
		
		// The named panes pass the earlier checks and are cancelled here so they cannot be taken
		// out.
		if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
			e.setCancelled(true);
		}
		
	}
 
}
