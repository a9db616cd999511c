// Stand-in for the Bukkit 1.8 API.
package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The stand-in calls handlers in the order registered, whatever the priority. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
    /**
     * Bukkit's annotation also has ignoreCancelled, absent here.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
