// Stand-in for the CraftBukkit 1.8.8 server: loads the plugin that plugin.yml names and plays console lines as players' actions.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.*;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server {
    private final SimpleCommandMap commandMap = new SimpleCommandMap();
    private final PluginManager pluginManager = new SimplePluginManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private JavaPlugin plugin;

    public CraftServer() { Bukkit.setServer(this); }

    /**
     * Between console lines the scheduler catches up on the ticks elapsed, 50 ms each, so tasks
     * only run when a line arrives rather than on a steady clock.
     */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        CraftServer server = new CraftServer();
        server.start(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        long started = System.nanoTime();
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            server.scheduler.tick((System.nanoTime() - started) / 50_000_000L - server.scheduler.getCurrentTick());
            try {
                server.console(line.trim());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    public JavaPlugin start(File pluginsFolder) throws IOException {
        Map<String, Object> description;
        try (InputStream in = CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        try {
            plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the main class of plugin.yml", e);
        }
        String name = (String) description.get("name");
        plugin.init(this, name, new File(pluginsFolder, name));
        // onEnable is called directly, with no onLoad before it as Bukkit does.
        plugin.onEnable();
        return plugin;
    }

    /**
     * Only fires the disable event and calls onDisable; Bukkit's disabling also cancels the
     * plugin's tasks and unregisters its listeners.
     */
    public void stop() {
        pluginManager.callEvent(new PluginDisableEvent(plugin));
        plugin.onDisable();
    }

    /**
     * Lines are player actions, not server commands: join or op a name, or name a player followed
     * by a /command, inv, use [slot], menu or click <slot> [click type].
     */
    public void console(String line) {
        String[] words = line.split(" ");
        if (words.length == 2 && (words[0].equals("join") || words[0].equals("op"))) {
            players.put(words[1].toLowerCase(), new CraftPlayer(words[1], words[0].equals("op")));
            System.out.println(words[1] + " joined" + (words[0].equals("op") ? " as an operator" : ""));
            return;
        }
        CraftPlayer player = players.get(words[0].toLowerCase());
        if (player == null || words.length < 2) {
            System.out.println("Unknown player or line: " + line);
        } else if (words[1].startsWith("/")) {
            if (!commandMap.dispatch(player, line.substring(words[0].length() + 2))) player.sendMessage("Unknown command.");
        } else if (words[1].equals("inv")) {
            print(player, player.getInventory(), true);
        } else if (words[1].equals("use")) {
            player.setHeldItemSlot(words.length > 2 ? Integer.parseInt(words[2]) : 0);
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand()));
        } else if (words[1].equals("menu") && player.getOpenInventory() != null) {
            System.out.println(player.getName() + " has open: " + ((CraftInventory) player.getOpenInventory().getTopInventory()).getTitle());
            print(player, player.getOpenInventory().getTopInventory(), false);
        } else if (words[1].equals("click") && player.getOpenInventory() != null) {
            ClickType click = words.length > 3 ? ClickType.valueOf(words[3].toUpperCase()) : ClickType.LEFT;
            InventoryAction action = click == ClickType.LEFT ? InventoryAction.PICKUP_ALL : click == ClickType.RIGHT ? InventoryAction.PICKUP_HALF : InventoryAction.MOVE_TO_OTHER_INVENTORY;
            pluginManager.callEvent(new InventoryClickEvent(player.getOpenInventory(), Integer.parseInt(words[2]), click, action));
        } else {
            System.out.println("Unknown line, or no menu open: " + line);
        }
    }

    private static void print(Player player, Inventory inventory, boolean tags) {
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) continue;
            System.out.println(player.getName() + " [" + slot + "] " + item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
                    + " \"" + item.getItemMeta().getDisplayName() + "\" " + item.getItemMeta().getLore()
                    + (item.getItemMeta().hasEnchants() ? " glowing" : "") + (tags ? " " + CraftItemStack.asNMSCopy(item).getTag() : ""));
        }
    }

    public SimpleCommandMap getCommandMap() { return commandMap; }
    public CraftScheduler getScheduler() { return scheduler; }
    public PluginManager getPluginManager() { return pluginManager; }
    public String getBukkitVersion() { return "1.8.8-R0.1-SNAPSHOT"; }
    public Collection<CraftPlayer> getOnlinePlayers() { return players.values(); }
    public CraftPlayer getPlayer(String name) { return players.get(name.toLowerCase()); }
    /**
     * Always null, where CraftBukkit looks up a loaded world by name.
     */
    public World getWorld(String name) { return null; }
    public Inventory createInventory(InventoryHolder holder, int size, String title) { return new CraftInventory(holder, InventoryType.CHEST, size, title); }
    public Inventory createInventory(InventoryHolder holder, InventoryType type, String title) { return new CraftInventory(holder, type, type.getDefaultSize(), title); }
}
