/*
 * Builds one shared 18-slot kit selector menu and turns clicks in it into kit commands. Field
 * initializers create each kit icon with a green display name and a purple italic lore line. The
 * constructor places the icons in fixed slots and registers the object as an event listener, and
 * show opens that same Inventory for any player. The click handler recognises the menu by its
 * title. It then matches the clicked item's display name against each kit word and, after closing
 * the menu, runs the matching command as the player.
 */
package kitpvp.gui;

import java.util.Arrays;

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
import org.bukkit.potion.PotionType;

public class GUI_Main
  implements Listener
{
  /**
   * Resolves the plugin registered under the name Data.getServerName() returns and casts it to
   * Main. The cast throws ClassCastException if that plugin is of another class, and a missing
   * plugin leaves this field null.
   */
  public Main plugin = (Main)Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
  Potion potion = new Potion(PotionType.INSTANT_HEAL, 2);
  /**
   * One Inventory is shared by every player who opens the menu, and its 18 slots form two rows of
   * nine. The leading empty string makes + a String concatenation, since two ChatColor values
   * cannot be added directly. The full title, color codes included, is what onInventoryClick
   * compares against.
   */
  private Inventory ks = Bukkit.getServer().createInventory(null, 18, "" + ChatColor.AQUA + ChatColor.BOLD + "Kit Selector");
  /**
   * Field initializers run in declaration order before the constructor body, so each icon already
   * exists when the constructor places it. The builder methods read no fields, so their order
   * among themselves does not matter.
   */
  private ItemStack pvp = pvpIS();
  private ItemStack thor = thorIS();
  private ItemStack antisouper = antisouperIS();
  private ItemStack fisherman = fishermanIS();
  private ItemStack viper = viperIS();
  private ItemStack heavy = heavyIS();
  private ItemStack ninja = ninjaIS();
  private ItemStack kangaroo = kangarooIS();
  private ItemStack pyro = pyroIS();
  private ItemStack launcher = launcherIS();
  private ItemStack mage = mageIS();
  private ItemStack snail = snailIS();
  private ItemStack stomper = stomperIS();
  private ItemStack phantom = phantomIS();
  private ItemStack cs = csIS();
  
  /**
   * Fills slots 0 to 13 with the kit icons in menu order and puts the same coming-soon stack in
   * slots 14 to 17. It then registers this object with plugin p so onInventoryClick receives
   * events. Each instance registers its own listener.
   */
  public GUI_Main(Plugin p)
  {
    this.ks.setItem(0, this.pvp);
    this.ks.setItem(1, this.viper);
    this.ks.setItem(2, this.snail);
    this.ks.setItem(3, this.fisherman);
    this.ks.setItem(4, this.heavy);
    this.ks.setItem(5, this.thor);
    this.ks.setItem(6, this.ninja);
    this.ks.setItem(7, this.kangaroo);
    this.ks.setItem(8, this.pyro);
    this.ks.setItem(9, this.launcher);
    this.ks.setItem(10, this.mage);
    this.ks.setItem(11, this.antisouper);
    this.ks.setItem(12, this.stomper);
    this.ks.setItem(13, this.phantom);
    this.ks.setItem(14, this.cs);
    this.ks.setItem(15, this.cs);
    this.ks.setItem(16, this.cs);
    this.ks.setItem(17, this.cs);
    
    Bukkit.getServer().getPluginManager().registerEvents(this, p);
  }
  
  /**
   * Every builder follows one pattern: create the stack, edit its ItemMeta, and write the meta
   * back with setItemMeta. Edits to the meta do not reach the stack until that last call.
   */
  private ItemStack pvpIS()
  {
    ItemStack sword = new ItemStack(Material.STONE_SWORD, 1);
    ItemMeta sm = sword.getItemMeta();
    // The green color code comes before the word, so onInventoryClick uses contains rather than
    // equals to find the kit name.
    sm.setDisplayName(ChatColor.GREEN + "PvP");
    // The §5§o prefix renders the lore line in dark purple italics.
    sm.setLore(Arrays.asList(new String[] { "§5§oThe default kit!" }));
    sword.setItemMeta(sm);
    return sword;
  }
  
  private ItemStack thorIS()
  {
    ItemStack axe = new ItemStack(Material.STONE_AXE, 1);
    ItemMeta am = axe.getItemMeta();
    am.setDisplayName(ChatColor.GREEN + "Thor");
    am.setLore(Arrays.asList(new String[] { "§5§oStrike lightning with your axe!" }));
    axe.setItemMeta(am);
    return axe;
  }
  
  private ItemStack antisouperIS()
  {
    ItemStack soup = new ItemStack(Material.MUSHROOM_SOUP, 1);
    ItemMeta sm = soup.getItemMeta();
    sm.setDisplayName(ChatColor.GREEN + "Antisouper");
    sm.setLore(Arrays.asList(new String[] { "§5§oTake the soup out of people's hotbars!" }));
    soup.setItemMeta(sm);
    return soup;
  }
  
  private ItemStack fishermanIS()
  {
    ItemStack rod = new ItemStack(Material.FISHING_ROD, 1);
    ItemMeta rm = rod.getItemMeta();
    rm.setDisplayName(ChatColor.GREEN + "Fisherman");
    // Two list entries show as two tooltip lines, and only the first carries the purple italic
    // codes.
    rm.setLore(Arrays.asList(new String[] { "§5§oTeleport people to you", "with your fishing rod!" }));
    rod.setItemMeta(rm);
    return rod;
  }
  
  private ItemStack viperIS()
  {
    ItemStack spidereye = new ItemStack(Material.SPIDER_EYE, 1);
    ItemMeta sem = spidereye.getItemMeta();
    sem.setDisplayName(ChatColor.GREEN + "Viper");
    sem.setLore(Arrays.asList(new String[] { "§5§oAttack someone for a chance to poison them!" }));
    spidereye.setItemMeta(sem);
    return spidereye;
  }
  
  private ItemStack heavyIS()
  {
    ItemStack anvil = new ItemStack(Material.ANVIL);
    ItemMeta am = anvil.getItemMeta();
    am.setDisplayName(ChatColor.GREEN + "Heavy");
    am.setLore(Arrays.asList(new String[] { "§5§oYou do not take any knockback!" }));
    anvil.setItemMeta(am);
    return anvil;
  }
  
  private ItemStack ninjaIS()
  {
    ItemStack gs = new ItemStack(Material.GLOWSTONE_DUST);
    ItemMeta gsm = gs.getItemMeta();
    gsm.setDisplayName(ChatColor.GREEN + "Ninja");
    gsm.setLore(Arrays.asList(new String[] { "§5§oBecome invisible with your glowstone!" }));
    gs.setItemMeta(gsm);
    return gs;
  }
  
  private ItemStack kangarooIS()
  {
    ItemStack fw = new ItemStack(Material.FIREWORK);
    ItemMeta fwm = fw.getItemMeta();
    fwm.setDisplayName(ChatColor.GREEN + "Kangaroo");
    fwm.setLore(Arrays.asList(new String[] { "§5§oJump into the air with your firework!" }));
    fw.setItemMeta(fwm);
    return fw;
  }
  
  private ItemStack launcherIS()
  {
    ItemStack br = new ItemStack(Material.BLAZE_ROD);
    ItemMeta brm = br.getItemMeta();
    brm.setDisplayName(ChatColor.GREEN + "Launcher");
    brm.setLore(Arrays.asList(new String[] { "§5§oLaunch people into the air", "with your blaze rod!" }));
    br.setItemMeta(brm);
    return br;
  }
  
  private ItemStack pyroIS()
  {
    ItemStack bp = new ItemStack(Material.BLAZE_POWDER);
    ItemMeta bpm = bp.getItemMeta();
    bpm.setDisplayName(ChatColor.GREEN + "Pyro");
    bpm.setLore(Arrays.asList(new String[] { "§5§oLaunch fireballs with your blaze powder!" }));
    bp.setItemMeta(bpm);
    return bp;
  }
  
  private ItemStack mageIS()
  {
    ItemStack stick = new ItemStack(Material.STICK);
    ItemMeta stickm = stick.getItemMeta();
    stickm.setDisplayName(ChatColor.GREEN + "Mage");
    stickm.setLore(Arrays.asList(new String[] { "§5§oTeleport people to you that", "are above or under you!" }));
    stick.setItemMeta(stickm);
    return stick;
  }
  
  private ItemStack snailIS()
  {
    ItemStack snail = new ItemStack(Material.POTION);
    ItemMeta snailm = snail.getItemMeta();
    snailm.setDisplayName(ChatColor.GREEN + "Snail");
    snailm.setLore(Arrays.asList(new String[] { "§5§oAttack someone for a chance to", "give them slowness!" }));
    snail.setItemMeta(snailm);
    return snail;
  }
  
  private ItemStack stomperIS()
  {
    ItemStack stomper = new ItemStack(Material.DIAMOND_BOOTS);
    ItemMeta stomperm = stomper.getItemMeta();
    stomperm.setDisplayName(ChatColor.GREEN + "Stomper");
    stomperm.setLore(Arrays.asList(new String[] { "§5§oTransfer fall damage to", "people that you fall on!" }));
    stomper.setItemMeta(stomperm);
    return stomper;
  }
  
  private ItemStack phantomIS()
  {
    ItemStack phantom = new ItemStack(Material.FEATHER);
    ItemMeta phantomm = phantom.getItemMeta();
    // §a is the same green code ChatColor.GREEN produces, so this name looks like the others and
    // still contains Phantom.
    phantomm.setDisplayName("§aPhantom");
    phantomm.setLore(Arrays.asList(new String[] { "§5§oFly temporarily with your feather!" }));
    phantom.setItemMeta(phantomm);
    return phantom;
  }
  
  private ItemStack csIS()
  {
    ItemStack cs = new ItemStack(Material.STAINED_GLASS_PANE);
    ItemMeta csm = cs.getItemMeta();
    // The pane has no lore. Its red bold name contains no kit word, so a click on it reaches only
    // the final material check.
    csm.setDisplayName("§c§lCOMING SOON");
    cs.setItemMeta(csm);
    return cs;
  }
  
  /**
   * Opens the shared menu instance; several players can view it at once and all see the same
   * slots.
   */
  public void show(Player p)
  {
    p.openInventory(this.ks);
  }
  
  /**
   * Runs for every inventory click on the server, so it first filters by title. The comparison
   * ignores case but includes the color codes.
   */
  @EventHandler
  public void onInventoryClick(InventoryClickEvent e)
  {
    if (!e.getInventory().getName().equalsIgnoreCase(this.ks.getName())) {
      return;
    }
    // Items without a display name (e.g. from the player's own inventory) are ignored
    if ((e.getCurrentItem() != null) && (e.getCurrentItem().getType() != null) && (e.getCurrentItem().getType() != Material.AIR) && (e.getWhoClicked() instanceof Player)
        && e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasDisplayName())
    {
    Player p = (Player)e.getWhoClicked();
    // Each kit test is a separate if, checked in turn against the same display name. For the PvP
    // icon the name is the green code followed by PvP, so contains matches. The click is then
    // cancelled so the icon stays in its slot, the menu closes, and the pvp command runs as the
    // player.
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("PvP"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      // dispatchCommand takes the command label without a leading slash.
      Bukkit.getServer().dispatchCommand(p, "pvp");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Thor"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "thor");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Antisouper"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "antisouper");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Fisherman"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "fisherman");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Viper"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "viper");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Heavy"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "heavy");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Ninja"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "ninja");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Kangaroo"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "kangaroo");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Pyro"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "pyro");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Launcher"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "launcher");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Mage"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "mage");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Snail"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "snail");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Stomper"))
    {
      e.setCancelled(true);
      e.getWhoClicked().closeInventory();
      Bukkit.getServer().dispatchCommand(p, "stomper");
    }
    if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Phantom"))
    {
        e.setCancelled(true);
        e.getWhoClicked().closeInventory();
        Bukkit.getServer().dispatchCommand(p, "phantom");
      }
    // Coming-soon panes pass the display-name guard but match no kit word, so they are handled
    // only here. The click is cancelled, nothing runs, and the menu stays open.
    if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) {
      e.setCancelled(true);
    }
  }
  }
}
