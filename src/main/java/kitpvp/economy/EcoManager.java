/*
 * Holds every player balance in one static map keyed by player name, shared by all the economy
 * commands and listeners.
 */
package kitpvp.economy;

import java.util.HashMap;

import kitpvp.main.Main;

public class EcoManager {
		
	public static Main plugin;
	
	/**
	 * Creating an instance only replaces the shared static plugin reference.
	 */
	public EcoManager(Main instance) {
		plugin = instance;
	}
	
	public static HashMap<String, Integer> balance = new HashMap<>();
	
	public static void setBalance(String p, Integer amount) {
		balance.put(p, amount);
	}
	
	public static Integer getBalance(String p) {
		// Returns null for a name with no entry, since HashMap.get has no default.
		return balance.get(p);
	}
	
	public static boolean hasAccount(String p) {
		return balance.containsKey(p);
	}
	
	public static HashMap<String, Integer> getBalance() {
		return balance;
	}
	
	public static Main getPlugin() {
		return plugin;
	}
}
