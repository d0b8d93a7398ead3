/*
 * Thor-list players right-clicking a block with a stone axe strike lightning at that block, then
 * wait 100 ticks before the next strike. When the delayed task runs it clears the name and alerts
 * the player, by sound if their name is in the config list "cooldown-alert-sound", otherwise by
 * message.
 */
package kitpvp.listeners;

import java.util.ArrayList;

import kitpvp.main.ArrayLists;
import kitpvp.main.Data;
import kitpvp.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class ThorListener implements Listener {
    public Main plugin = (Main) Bukkit.getServer().getPluginManager().getPlugin(Data.getServerName());

    /**
     * Public, so other code can read or change it; a listed name blocks a strike.
     */
    public ArrayList<String> cd = new ArrayList<>();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent e) {
        final Player p = e.getPlayer();

        // Air clicks give no target block, so only block clicks go on.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (ArrayLists.thor.contains(p.getName())) {
                if (p.getItemInHand().getType() == Material.STONE_AXE) {
                    if (cd.contains(p.getName())) {
						Data.print(p, "You are still on a cooldown!");
						return;
					}
					// The event is not cancelled, so the axe's normal block interaction still
					// happens alongside the strike.
					cd.add(p.getName());
                    Block b = e.getClickedBlock();
                    // Lightning lands on the block's corner location and deals real damage, not
                    // just an effect.
                    b.getWorld().strikeLightning(b.getLocation());
                    // 100 ticks is about 5 seconds at 20 ticks per second.
                    Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						public void run(){
                            cd.remove(p.getName());
                            if (plugin.getConfig().getStringList("cooldown-alert-sound").contains(p.getName())) {
                                p.playSound(p.getLocation(), Sound.LEVEL_UP, 5, 5);
                            }
                            else {
                            	Data.print(p, "You are no longer on a cooldown!");
                            }
                        }
                    }, 100);
                }
            }
        }
    }

}
