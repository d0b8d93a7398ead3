/*
 * Plugin entry point run by the server. onEnable loads saved balances, sets up the economy
 * manager, binds each command name to its executor and registers each event listener, then builds
 * the three GUI objects into static fields and writes out the default config. onDisable saves the
 * balances back. Other classes reach the GUIs through the static fields, which stay null until
 * onEnable has run.
 */
package kitpvp.main;

import kitpvp.cmds.Ban;
import kitpvp.cmds.Broadcast;
import kitpvp.cmds.CheckReports;
import kitpvp.cmds.ClearChat;
import kitpvp.cmds.ClearKit;
import kitpvp.cmds.ClearReports;
import kitpvp.cmds.Config;
import kitpvp.cmds.Debug;
import kitpvp.cmds.Fly;
import kitpvp.cmds.GameModeCmd;
import kitpvp.cmds.Help;
import kitpvp.cmds.Kick;
import kitpvp.cmds.Kit;
import kitpvp.cmds.Message;
import kitpvp.cmds.MuteChat;
import kitpvp.cmds.Report;
import kitpvp.cmds.Settings;
import kitpvp.cmds.Shop;
import kitpvp.cmds.Unban;
import kitpvp.cmds.Vanish;
import kitpvp.cmds.Warn;
import kitpvp.custom.Connect;
import kitpvp.custom.Disconnect;
import kitpvp.custom.DropItem;
import kitpvp.custom.Entity;
import kitpvp.custom.Fight;
import kitpvp.custom.Hunger;
import kitpvp.custom.PvPLogger;
import kitpvp.custom.SpawnMob;
import kitpvp.economy.Balance;
import kitpvp.economy.Cmd;
import kitpvp.economy.DeathEvent;
import kitpvp.economy.EcoConfig;
import kitpvp.economy.EcoManager;
import kitpvp.economy.JoinEvent;
import kitpvp.economy.PayCmd;
import kitpvp.gui.GUI_Main;
import kitpvp.gui.GUI_Select;
import kitpvp.gui.GUI_Settings;
import kitpvp.gui.GUI_Shop;
import kitpvp.kits.Antisouper;
import kitpvp.kits.Fisherman;
import kitpvp.kits.Heavy;
import kitpvp.kits.Kangaroo;
import kitpvp.kits.Launcher;
import kitpvp.kits.Mage;
import kitpvp.kits.Ninja;
import kitpvp.kits.Phantom;
import kitpvp.kits.PvP;
import kitpvp.kits.Pyro;
import kitpvp.kits.Snail;
import kitpvp.kits.Stomper;
import kitpvp.kits.Thor;
import kitpvp.kits.Viper;
import kitpvp.listeners.AntisouperListener;
import kitpvp.listeners.ChatListener;
import kitpvp.listeners.ChatPrefixListener;
import kitpvp.listeners.DeathListener;
import kitpvp.listeners.FishermanListener;
import kitpvp.listeners.HeavyListener;
import kitpvp.listeners.ItemDropListener;
import kitpvp.listeners.KangarooListener;
import kitpvp.listeners.LauncherListener;
import kitpvp.listeners.MageListener;
import kitpvp.listeners.MuteChatListener;
import kitpvp.listeners.NinjaListener;
import kitpvp.listeners.PhantomListener;
import kitpvp.listeners.PyroListener;
import kitpvp.listeners.SnailListener;
import kitpvp.listeners.StomperListener;
import kitpvp.listeners.ThorDamageListener;
import kitpvp.listeners.ThorListener;
import kitpvp.listeners.ViperListener;
import kitpvp.minigame.EventCmd;
import kitpvp.minigame.EventListener;
import kitpvp.minigame.FFAListener;
import kitpvp.minigame.JoinCmd;
import kitpvp.minigame.LeaveCmd;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Alias for this instance, passed on wherever the plugin is needed.
	 */
	public Main plugin = this;
	/**
	 * Static so other classes can open these menus without a Main reference; null until onEnable
	 * assigns them.
	 */
	public static GUI_Main selector;
	public static GUI_Settings settings;
	public static GUI_Shop shop;
	
	/**
	 * Taken when the server constructs the plugin, before onEnable runs.
	 */
	PluginManager pm = Bukkit.getServer().getPluginManager();

	public void onEnable() {
		// Balances are loaded first, before EcoManager, commands or listeners are set up.
		EcoConfig.loadBalances();
		// Main keeps no reference to the new EcoManager.
		new EcoManager(this.plugin);
		register();
		selector = new GUI_Main(this);
		settings = new GUI_Settings(this);
		shop = new GUI_Shop(this);
		
		//Config
		plugin.getConfig().options().copyDefaults(true);
		// With copyDefaults set, saving writes any keys from the bundled config.yml that the
		// data-folder config lacks while keeping existing values; the mute and ban lists in Data
		// are stored in this same config.
		plugin.saveConfig();
	}
	
	public void onDisable() {
		// Balances are written back on shutdown, pairing with the load in onEnable.
		EcoConfig.saveBalances();
	}

	/**
	 * Every name here must be declared in plugin.yml; getCommand returns null for an undeclared
	 * one, and the resulting NullPointerException stops the rest of registration and fails
	 * onEnable.
	 */
	private void register() {
		//cmds
		getCommand("pvp").setExecutor(new PvP());
        getCommand("antisouper").setExecutor(new Antisouper());
		getCommand("thor").setExecutor(new Thor());
		getCommand("fisherman").setExecutor(new Fisherman());
		getCommand("viper").setExecutor(new Viper());
		getCommand("heavy").setExecutor(new Heavy());
		getCommand("ninja").setExecutor(new Ninja());
		getCommand("kangaroo").setExecutor(new Kangaroo());
		getCommand("pyro").setExecutor(new Pyro());
		getCommand("launcher").setExecutor(new Launcher());
		getCommand("mage").setExecutor(new Mage());
		getCommand("snail").setExecutor(new Snail());
		getCommand("stomper").setExecutor(new Stomper());
		getCommand("phantom").setExecutor(new Phantom());
		getCommand("clearkit").setExecutor(new ClearKit());
		// The kits command runs its own GUI_Select object, separate from the GUI_Main selector
		// built in onEnable.
		getCommand("kits").setExecutor(new GUI_Select());
		getCommand("settings").setExecutor(new Settings());
		getCommand("config").setExecutor(new Config());
		getCommand("msg").setExecutor(new Message());
		// msg and reply get separate Message objects, so any instance fields are not shared
		// between the two commands.
		getCommand("reply").setExecutor(new Message());
		getCommand("event").setExecutor(new EventCmd());
		getCommand("join").setExecutor(new JoinCmd());
		getCommand("leave").setExecutor(new LeaveCmd());
		getCommand("spawnmob").setExecutor(new SpawnMob());
		getCommand("broadcast").setExecutor(new Broadcast());
		getCommand("kit").setExecutor(new Kit());
		getCommand("gm").setExecutor(new GameModeCmd());
		getCommand("vanish").setExecutor(new Vanish());
		getCommand("fly").setExecutor(new Fly());
		getCommand("ban").setExecutor(new Ban());
		getCommand("kick").setExecutor(new Kick());
		getCommand("unban").setExecutor(new Unban());
		getCommand("report").setExecutor(new Report());
		getCommand("clearreports").setExecutor(new ClearReports());
		getCommand("warn").setExecutor(new Warn());
		getCommand("mutechat").setExecutor(new MuteChat());
		getCommand("clearchat").setExecutor(new ClearChat());
		getCommand("checkreports").setExecutor(new CheckReports());
		getCommand("eco").setExecutor(new Cmd());
		getCommand("balance").setExecutor(new Balance());
		getCommand("shop").setExecutor(new Shop());
		getCommand("help").setExecutor(new Help());
		getCommand("pay").setExecutor(new PayCmd());
		getCommand("debug").setExecutor(new Debug());
		
		//listeners
		pm.registerEvents(new AntisouperListener(), plugin);
		// Each listener is registered under this plugin, so its handlers are dropped when the
		// plugin is disabled.
		pm.registerEvents(new ThorListener(), plugin);
		pm.registerEvents(new ThorDamageListener(), plugin);
		pm.registerEvents(new ItemDropListener(), plugin);
		pm.registerEvents(new FishermanListener(), plugin);
		pm.registerEvents(new ViperListener(), plugin);
		pm.registerEvents(new HeavyListener(), plugin);
		pm.registerEvents(new NinjaListener(), plugin);
		pm.registerEvents(new KangarooListener(), plugin);
		pm.registerEvents(new PyroListener(), plugin);
		pm.registerEvents(new StomperListener(), plugin);
		pm.registerEvents(new MageListener(), plugin);
		pm.registerEvents(new LauncherListener(), plugin);
		pm.registerEvents(new SnailListener(), plugin);
		pm.registerEvents(new PhantomListener(), plugin);
		pm.registerEvents(new DropItem(), plugin);
		pm.registerEvents(new PvPLogger(), plugin);
		pm.registerEvents(new Disconnect(), plugin);
		pm.registerEvents(new EventListener(), plugin);
		pm.registerEvents(new Entity(), plugin);
		pm.registerEvents(new Hunger(), plugin);
		pm.registerEvents(new Connect(), plugin);
		pm.registerEvents(new DeathListener(), plugin);
		pm.registerEvents(new ChatListener(), plugin);
		pm.registerEvents(new FFAListener(), plugin);
		pm.registerEvents(new MuteChatListener(), plugin);
		pm.registerEvents(new Fight(), plugin);
		pm.registerEvents(new JoinEvent(), plugin);
		pm.registerEvents(new DeathEvent(), plugin);
		pm.registerEvents(new ChatPrefixListener(), plugin);
		// Vanish is registered here as a listener through a second instance, apart from the one
		// running the vanish command, so the two do not share instance fields.
		pm.registerEvents(new Vanish(), plugin);
		
	}

}
