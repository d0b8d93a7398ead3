/*
 * Builds one shared nine-slot settings menu and lets each player toggle three personal preferences
 * from it. The constructor places a book, a soup and a redstone icon in slots 2, 4 and 6, then
 * registers the listener, and show opens the menu. A click on an icon adds or removes the player's
 * name in one string list of the plugin's config. It then saves the config, tells the player the
 * new state and closes the menu. Presence in a list marks the non-default choice: messages off,
 * the Potter playstyle, or a sound alert.
 */
package kitpvp.gui;

import java.util.ArrayList;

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

public class GUI_Settings
  implements Listener
{
  /**
   * Looked up by plugin name; every toggle reads and writes this plugin's config.
   */
  public Main plugin = (Main)Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
  /**
   * This title, with its color codes, is how onInventoryClick recognises clicks in this menu.
   */
  private Inventory settings = Bukkit.getServer().createInventory(null, 9, "" + ChatColor.YELLOW + ChatColor.BOLD + "Settings");
  private ItemStack pm = pmIS();
  private ItemStack ps = psIS();
  private ItemStack ca = caIS();
  
  /**
   * The three icons sit with gaps between them; the other six slots stay empty.
   */
  public GUI_Settings(Plugin p)
  {
    this.settings.setItem(2, this.pm);
    this.settings.setItem(4, this.ps);
    this.settings.setItem(6, this.ca);
    
    Bukkit.getServer().getPluginManager().registerEvents(this, p);
  }
  
  private ItemStack pmIS()
  {
    ItemStack book = new ItemStack(Material.BOOK, 1);
    ItemMeta bm = book.getItemMeta();
    bm.setDisplayName(ChatColor.GREEN + "Private Messages");
    book.setItemMeta(bm);
    return book;
  }
  
  private ItemStack psIS()
  {
    ItemStack ps = new ItemStack(Material.MUSHROOM_SOUP, 1);
    ItemMeta psm = ps.getItemMeta();
    psm.setDisplayName(ChatColor.GREEN + "Playstyle");
    ps.setItemMeta(psm);
    return ps;
  }
  
  private ItemStack caIS()
  {
    ItemStack rs = new ItemStack(Material.REDSTONE, 1);
    ItemMeta rsm = rs.getItemMeta();
    rsm.setDisplayName(ChatColor.GREEN + "Cooldown Alert");
    rs.setItemMeta(rsm);
    return rs;
  }
  
  public void show(Player p)
  {
    p.openInventory(this.settings);
  }
  
  @EventHandler
  public void onInventoryClick(InventoryClickEvent e)
  {
    if (!e.getInventory().getName().equalsIgnoreCase(this.settings.getName())) {
      return;
    }
    // Clicks on empty slots end here uncancelled. So do clicks with a raw slot of 9 or more, which
    // lie in the player's own inventory below the menu.
    if ((e.getCurrentItem() == null) || (e.getCurrentItem().getType() == null) || (e.getCurrentItem().getType() == Material.AIR) || (!(e.getWhoClicked() instanceof Player)) || (e.getRawSlot() >= this.settings.getSize())) {
      return;
    }
    Player p = (Player)e.getWhoClicked();
    // Each setting toggles the player's name in or out of a config list
    if (e.getCurrentItem().getType().equals(Material.BOOK)) {
      // Icons are told apart by material, not by name. The else-if test is the negation of the
      // first, so exactly one branch runs per click.
      if (this.plugin.getConfig().getStringList("private-messages-off").contains(p.getName()))
      {
        e.setCancelled(true);
        e.getWhoClicked().closeInventory();
        Data.print(p, "Private messages have been enabled.");
        // The list read from config is edited and written back with set, and saveConfig writes the
        // file so the change persists. For example, a player whose name is absent who clicks the
        // book is appended and told messages are disabled; a second click removes the name again.
        ArrayList<String> list = (ArrayList<String>)this.plugin.getConfig().getStringList("private-messages-off");
        list.remove(p.getName());
        this.plugin.getConfig().set("private-messages-off", list);
        this.plugin.saveConfig();
      }
      else if (!this.plugin.getConfig().getStringList("private-messages-off").contains(p.getName()))
      {
        e.setCancelled(true);
        e.getWhoClicked().closeInventory();
        Data.print(p, "Private messages have been disabled.");
        ArrayList<String> list = (ArrayList<String>)this.plugin.getConfig().getStringList("private-messages-off");
        list.add(p.getName());
        this.plugin.getConfig().set("private-messages-off", list);
        this.plugin.saveConfig();
      }
    }
    if (e.getCurrentItem().getType().equals(Material.MUSHROOM_SOUP)) {
      // Absence from playstyle-potter means Souper, so a player's first click switches them to
      // Potter.
      if (this.plugin.getConfig().getStringList("playstyle-potter").contains(p.getName()))
      {
        e.setCancelled(true);
        Data.print(p, "Your playstyle is now ''Souper''");
        ArrayList<String> list = (ArrayList<String>)this.plugin.getConfig().getStringList("playstyle-potter");
        list.remove(p.getName());
        this.plugin.getConfig().set("playstyle-potter", list);
        this.plugin.saveConfig();
        // Unlike the book branch, this branch closes the menu only after the config is saved.
        e.getWhoClicked().closeInventory();
      }
      else if (!this.plugin.getConfig().getStringList("playstyle-potter").contains(p.getName()))
      {
        e.setCancelled(true);
        Data.print(p, "Your playstyle is now ''Potter''");
        ArrayList<String> list = (ArrayList<String>)this.plugin.getConfig().getStringList("playstyle-potter");
        list.add(p.getName());
        this.plugin.getConfig().set("playstyle-potter", list);
        this.plugin.saveConfig();
        e.getWhoClicked().closeInventory();
      }
    }
    if (e.getCurrentItem().getType().equals(Material.REDSTONE)) {
      // Membership in cooldown-alert-sound means a sound alert; removing the name falls back to a
      // message.
      if (this.plugin.getConfig().getStringList("cooldown-alert-sound").contains(p.getName()))
      {
        e.setCancelled(true);
        Data.print(p, "Your cooldown alert is now a message.");
        ArrayList<String> list = (ArrayList<String>)this.plugin.getConfig().getStringList("cooldown-alert-sound");
        list.remove(p.getName());
        this.plugin.getConfig().set("cooldown-alert-sound", list);
        this.plugin.saveConfig();
        e.getWhoClicked().closeInventory();
      }
      else if (!this.plugin.getConfig().getStringList("cooldown-alert-sound").contains(p.getName()))
      {
        e.setCancelled(true);
        Data.print(p, "Your cooldown alert is now a sound.");
        ArrayList<String> list = (ArrayList<String>)this.plugin.getConfig().getStringList("cooldown-alert-sound");
        list.add(p.getName());
        this.plugin.getConfig().set("cooldown-alert-sound", list);
        this.plugin.saveConfig();
        e.getWhoClicked().closeInventory();
      }
    }
  }
}
