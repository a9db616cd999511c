// Stand-in for the Bukkit 1.8 API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.projectiles.ProjectileSource;

/**
 * Only playSound, unlike Bukkit's much larger Player.
 */
public interface Player extends Damageable, CommandSender, ProjectileSource {
    void playSound(Location location, Sound sound, float volume, float pitch);
}
