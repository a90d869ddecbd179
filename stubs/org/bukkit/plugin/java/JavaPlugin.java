// Stand-in for Bukkit's JavaPlugin; the stand-in server loads one plugin, which provides every class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private static JavaPlugin loaded;
    private Server server;
    private String name;
    private File dataFolder;

    public final void init(Server server, String name, File dataFolder) {
        this.server = server;
        this.name = name;
        this.dataFolder = dataFolder;
        loaded = this;
    }

    /**
     * Ignores the class, returning the last initialised plugin; Bukkit finds it by class loader.
     */
    public static JavaPlugin getProvidingPlugin(Class<?> clazz) { return loaded; }

    public String getName() { return name; }
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public File getDataFolder() { return dataFolder; }
    public void onEnable() {}
    public void onDisable() {}
}
