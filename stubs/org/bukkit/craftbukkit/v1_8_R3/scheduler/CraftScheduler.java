// Stand-in for CraftBukkit's scheduler: delayed tasks run on the server's thread once their tick comes.
package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.*;

public class CraftScheduler implements BukkitScheduler {
    private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        tasks.add(new AbstractMap.SimpleEntry<>(currentTick + Math.max(1, delay), task));
        return new BukkitTask() {};
    }

    /**
     * Runs on the ticking thread like a synchronous task; Bukkit uses a separate thread.
     */
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) { return runTaskLater(plugin, task, delay); }

    public long getCurrentTick() { return currentTick; }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Map.Entry<Long, Runnable> task : new ArrayList<>(tasks))
                if (task.getKey() <= currentTick && tasks.remove(task)) task.getValue().run();
        }
    }
}
