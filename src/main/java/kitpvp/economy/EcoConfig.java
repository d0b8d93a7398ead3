/*
 * Copies balances between EcoManager's map and the balance section of the plugin config, one key
 * per player name.
 */
package kitpvp.economy;

import kitpvp.main.Data;
import kitpvp.main.Main;

public class EcoConfig {
	public static Main plugin = (Main) Data.pm.getPlugin(Data.getServerName());
	
	public static void saveBalances() {
		for(String p : EcoManager.getBalance().keySet()) {
			plugin.getConfig().set("balance." + p, EcoManager.getBalance().get(p));
			// The config file is written once per entry, so saving n balances writes the file n
			// times.
			plugin.saveConfig();
		}
	}
	
	public static void loadBalances() {
		for(String s : plugin.getConfig().getConfigurationSection("balance").getKeys(false)) {
			// Each stored value goes through setBalance, replacing any in-memory total under the
			// same name.
			EcoManager.setBalance(s, plugin.getConfig().getInt("balance." + s));
			plugin.saveConfig();
		}
	}
}
