/*
 * Tells a player who hits another player with an arrow how much health the target will have left,
 * if the BowHealth.Enable config flag is on. The config is read through Main.get() on every hit,
 * so edits to it take effect on the next hit.
 */
package me.samson.chat.listener;

import me.samson.chat.Main;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class Bow implements Listener{
	
	
	
	
	/**
	 * HIGH priority runs after lower-priority handlers, so the damage read here includes their
	 * changes.
	 */
	@EventHandler(priority = EventPriority.HIGH)
    public void BowHealth(EntityDamageByEntityEvent e) {
		if(Main.get().getConfig().getBoolean("BowHealth.Enable")) {
        Entity damager = e.getDamager();
            if (damager instanceof Arrow) {
                Arrow arrow = (Arrow) damager;
                if (arrow.getShooter() instanceof Player) {
                    Player shooter = (Player)arrow.getShooter();
                    Damageable damaged = (Damageable) e.getEntity();
                    if (damaged instanceof Player) {
                      Player victim = (Player) damaged;
                        // Both values are cut to whole numbers: 20.0 health minus 6.5 damage gives
                        // damage 6 and health 14, not 13.5.
                        int damage = (int) e.getDamage();
                        if(!damaged.isDead()) {
                            int health = (int) (damaged.getHealth() - damage);
                      
                            // No message is sent when the hit leaves zero or less, such as 4
                            // health taking 5 damage.
                            if (health > 0) {
                            	shooter.sendMessage(Main.get().getConfig().getString("BowHealth.Message").replace("&", "§").replaceAll("<health>", Integer.toString(health)).replaceAll("<player>", victim.getName()).replaceAll("<heart>", "❤"));
                               
                           }   
                    }     
                }
            }
        }
    }
	}
}
