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
	
	
	
	
	@EventHandler(priority = EventPriority.HIGH)
    public void BowHealth(EntityDamageByEntityEvent e) {
		if(Main.get().getConfig().getBoolean("BowHealth.Enable")) {
        Entity d = e.getDamager();
            if (d instanceof Arrow) {
                Arrow a1 = (Arrow)d;
                if (a1.getShooter() instanceof Player) {
                    Player shooter = (Player)a1.getShooter();
                    Damageable dp = (Damageable) e.getEntity();
                    if (dp instanceof Player) {
                      Player victim = (Player) dp;
                      double vh = dp.getHealth();
                        Integer damage = (int) e.getDamage();
                        if(!dp.isDead()) {
                            Integer health = (int) (vh - (damage));
                            String showhealth = Integer.toString(health);
                      
                            if (health > 0) {
                            	shooter.sendMessage(Main.get().getConfig().getString("BowHealth.Message").replace("&", "§").replaceAll("<health>", showhealth).replaceAll("<player>", ((Player)(dp)).getName()).replaceAll("<heart>", "❤"));
                               
                           }   
                    }     
                }
            }
        }
    }
	}
}
