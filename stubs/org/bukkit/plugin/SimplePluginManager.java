// Stand-in for Bukkit's SimplePluginManager: calls each @EventHandler that takes the event.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.event.*;

public class SimplePluginManager implements PluginManager {
    private final List<Object[]> handlers = new ArrayList<>();

    /**
     * The plugin argument is ignored, and handlers are not sorted by priority as Bukkit sorts
     * them.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class)) continue;
            method.setAccessible(true);
            handlers.add(new Object[]{listener, method});
        }
    }

    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (!method.getParameterTypes()[0].isInstance(event)) continue;
            try {
                method.invoke(handler[0], event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + method, e).printStackTrace();
            }
        }
    }
}
