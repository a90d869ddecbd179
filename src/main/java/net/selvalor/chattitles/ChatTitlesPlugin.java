/*
 * Plugin entry point. On enable it builds the title register and the player manager and loads
 * their stored data, then registers the title command and the voucher listener. On disable it
 * saves both stores. Other classes reach the managers through the static instance.
 */
package net.selvalor.chattitles;

import me.mattstudios.mf.base.CommandManager;

import net.selvalor.chattitles.commands.TitleCommand;
import net.selvalor.chattitles.data.TitlePlayerManager;
import net.selvalor.chattitles.listeners.ApplyTitleVoucher;
import net.selvalor.chattitles.struct.TitleRegister;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatTitlesPlugin extends JavaPlugin {

    private static ChatTitlesPlugin instance;

    private TitlePlayerManager titlePlayerManager;
    private TitleRegister titleRegister;
    private CommandManager commandManager;

    @Override
    public void onEnable() {
        // Set before the managers are built, so getInstance already returns this plugin while they
        // and the command are being created.
        instance = this;

        //Register all titles
        this.titleRegister = new TitleRegister(this);
        // Titles load before player records and command registration, so lookups by id can find
        // registered titles.
        this.titleRegister.loadTitles();
        this.titleRegister.loadHiddenTitles();

        //Register all Title Players
        this.titlePlayerManager = new TitlePlayerManager(this);
        this.titlePlayerManager.loadAll();

        //Register Commands
        this.commandManager = new CommandManager(this);
        commandManager.register(new TitleCommand(this));

        //Register Listeners
        registerListeners();
    }

    private void registerListeners(){
        PluginManager pluginManager = getServer().getPluginManager();

        pluginManager.registerEvents(new ApplyTitleVoucher(this), this);
    }

    @Override
    public void onDisable() {
        // Saves what onEnable loaded: the normal and hidden title lists first, then every player
        // record.
        this.titleRegister.saveTitles();
        this.titleRegister.saveHiddenTitles();
        this.titlePlayerManager.saveAll();
    }

    public static ChatTitlesPlugin getInstance() {
        return instance;
    }

    public TitlePlayerManager getTitlePlayerManager() {
        return titlePlayerManager;
    }

    public TitleRegister getTitleRegister() {
        return titleRegister;
    }
}
