// Stand-in for the Bukkit 1.8 API.
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public interface Arrow extends Entity {
    ProjectileSource getShooter();
}
