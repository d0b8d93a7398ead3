/*
 * Holds the shared event state: the names signed up in pl, startTime for the countdown,
 * gameStarted for a running game, and fixed arena locations. startEvent sets startTime and
 * schedules announcements. Sixty seconds later it either cancels when fewer than two names are
 * listed, or switches to gameStarted and teleports online participants, registering FFA fighters
 * with FFAListener.
 */
package kitpvp.minigame;

import java.util.ArrayList;

import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Manager {
	
	public static Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());
	
	/**
	 * Replaces the plugin reference looked up at class load; the scheduler uses whichever
	 * reference is current when startEvent runs.
	 */
	public Manager(Main instance) {
		plugin = instance;
	}
	
	public static ArrayList<String> pl = new ArrayList<String>();
	
	Player p;
	
	public static boolean startTime;
	
	public static boolean gameStarted;
	
	public static GameMode creative() {
		return GameMode.CREATIVE;
	}
	
	public static GameMode survival() {
		return GameMode.SURVIVAL;
	}
	
	public static GameMode adventure() {
		return GameMode.ADVENTURE;
	}
	
	public static GameMode spectator() {
		return GameMode.SPECTATOR;
	}
	
	/**
	 * Looked up once when the class loads; the locations below share this world.
	 */
	static World w = Bukkit.getServer().getWorld("world");
	static Location parkour = new Location(w, 1738, 4, -294);
	/**
	 * Where winners and eliminated FFA fighters are sent.
	 */
	static Location gameEnd = new Location(w, 1444, 4, -234);
	static Location ffa = new Location(w, 116, 64, 326);
	
	
	public Player p() {
		return p;
	}
	
	public Location parkour() {
		return parkour;
	}
	
	
	public boolean gameStarted() {
		return gameStarted;
	}
	
	public static void startEvent(String event) {
		// Names other than parkour and ffa schedule nothing and leave the flags untouched.
		if(event.equalsIgnoreCase("parkour")) {
			startTime = true;
			Bukkit.getServer().broadcastMessage("§e§l[EVENT] §aParkour is starting in 60 seconds!");
			// Delays are in server ticks at 20 per second, so 20L * 30 is 600 ticks: 30 seconds
			// after the call, leaving 30 of the 60 announced.
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					Bukkit.getServer().broadcastMessage("§e§l[EVENT] §aParkour is starting in 30 seconds!");
				}
				
			}, 20L * 30);
			
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					Bukkit.getServer().broadcastMessage("§e§l[EVENT] §aParkour is starting in 10 seconds!");
				}
				
			}, 20L * 50);
			
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					// Fewer than two names, including none, cancels the event; both flags are
					// reset and the list cleared so a new event can be started.
					if(pl.isEmpty() || pl.size() < 2) {
						Bukkit.getServer().broadcastMessage("§e§l[EVENT] §cThere was not enough players to start the event!");
						startTime = false;
						gameStarted = false;
						pl.clear();
						return;
					}
					Bukkit.getServer().broadcastMessage("§e§l[EVENT] §aParkour has started!");
					startTime = false;
					gameStarted = true;
					// Only players online at this moment are teleported; names of offline players
					// stay in pl.
					for(Player playerlist : Bukkit.getServer().getOnlinePlayers()){
						if(pl.contains(playerlist.getName())) {
							playerlist.teleport(parkour);
						}
					}
				}
				
			}, 20L * 60);
		}
		
		if(event.equalsIgnoreCase("ffa")) {
			startTime = true;
			Bukkit.getServer().broadcastMessage("§e§l[EVENT] §aFFA is starting in 60 seconds!");
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					Bukkit.getServer().broadcastMessage("§e§l[EVENT] §aFFA is starting in 30 seconds!");
				}
				
			}, 20L * 30);
			
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					Bukkit.getServer().broadcastMessage("§e§l[EVENT] §aFFA is starting in 10 seconds!");
				}
				
			}, 20L * 50);
			
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
				
				@Override
				public void run() {
					if(pl.isEmpty() || pl.size() < 2) {
						Bukkit.getServer().broadcastMessage("§e§l[EVENT] §cThere was not enough players to start the event!");
						startTime = false;
						gameStarted = false;
						pl.clear();
						return;
					}
					Data.eventPrint("§aFFA has started!");
					startTime = false;
					gameStarted = true;
					for(Player playerlist : Bukkit.getServer().getOnlinePlayers()){
						if(pl.contains(playerlist.getName())) {
							playerlist.teleport(ffa);
							Data.setKit(playerlist, "pvp");
							// FFAListener watches this list for deaths and the last one standing,
							// and EventListener ignores gold blocks while it is non-empty.
							FFAListener.ffa.add(playerlist.getName());
						}
					}
				}
				
			}, 20L * 60);
		}
	}
	
}
