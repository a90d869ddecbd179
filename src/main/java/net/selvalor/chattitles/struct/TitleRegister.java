/*
 * Keeps chat titles in one concurrent map, loads them from titles.yml and hidden-titles.yml in the
 * plugin data folder, and writes them back. Visible titles are keyed by their id, while hidden
 * ones are keyed by id plus "-hidden", so one map holds both and each save method picks its
 * entries by that suffix. Loading creates a missing file and an empty "Titles" section, and a file
 * that fails to parse just yields no titles.
 */
package net.selvalor.chattitles.struct;

import com.google.common.collect.Maps;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import lombok.SneakyThrows;
import net.selvalor.chattitles.ChatTitlesPlugin;
import net.selvalor.chattitles.data.Title;

import org.apache.commons.lang.Validate;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class TitleRegister {

    private final ChatTitlesPlugin plugin;

    /**
     * Keys are either a title id or that id with "-hidden" appended; a later put with the same key
     * replaces the earlier title.
     */
    private final Map<String, Title> titles;

    public TitleRegister(ChatTitlesPlugin plugin){
        this.plugin = plugin;

        titles = Maps.newConcurrentMap();
    }

    public void loadTitles(){
        File file = new File(plugin.getDataFolder(), "titles.yml");
        checkExists(file);

        YamlConfiguration yamlConfiguration = new YamlConfiguration();

        try {
            yamlConfiguration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }

        if(!yamlConfiguration.contains("Titles"))
            yamlConfiguration.createSection("Titles");

        yamlConfiguration.getConfigurationSection("Titles").getKeys(false).forEach(key -> {
            // Each key directly under "Titles" becomes the id and its string value the fancy name,
            // so "vip: '&6VIP'" registers id "vip".
            register(new Title(key, yamlConfiguration.getString("Titles." + key)));
        });
    }

    public void loadHiddenTitles(){
        File file = new File(plugin.getDataFolder(), "hidden-titles.yml");
        checkExists(file);

        YamlConfiguration yamlConfiguration = new YamlConfiguration();

        try {
            yamlConfiguration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }

        if(!yamlConfiguration.contains("Titles"))
            yamlConfiguration.createSection("Titles");

        yamlConfiguration.getConfigurationSection("Titles").getKeys(false).forEach(key -> {
            // The same YAML key is stored under a suffixed id, so hidden "vip" lands at
            // "vip-hidden" and cannot replace a visible "vip".
            registerHidden(new Title(key, yamlConfiguration.getString("Titles." + key)));
        });
    }


    @SneakyThrows
    public void saveTitles(){
        File file = new File(plugin.getDataFolder(), "titles.yml");
        checkExists(file);

        YamlConfiguration yamlConfiguration = new YamlConfiguration();

        try {
            yamlConfiguration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            // An unreadable file is left as it is, so its titles are not saved over.
            e.printStackTrace();
            return;
        }

        // The section is rebuilt from the map, so a title removed from the map leaves the file too.
        yamlConfiguration.createSection("Titles");
        titles.forEach((id, title)->{
            if(!id.endsWith("-hidden"))
                yamlConfiguration.set("Titles." + id, title.getFancyName());
        });

        // SneakyThrows lets an IOException from the write escape unchecked to the caller.
        yamlConfiguration.save(file);
    }

    @SneakyThrows
    public void saveHiddenTitles(){
        File file = new File(plugin.getDataFolder(), "hidden-titles.yml");
        checkExists(file);

        YamlConfiguration yamlConfiguration = new YamlConfiguration();

        try {
            yamlConfiguration.load(file);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
            return;
        }

        yamlConfiguration.createSection("Titles");
        // Hidden titles share the map under an id ending in "-hidden", so those keys are
        // written here and skipped by saveTitles.
        titles.forEach((id, title)->{
            if(id.endsWith("-hidden"))
                yamlConfiguration.set(("Titles." + id).replace("-hidden", ""), title.getFancyName());
        });

        yamlConfiguration.save(file);
    }

    /**
     * Makes any missing parent folders and an empty file; a creation failure is only printed, and
     * the caller's load then fails and is handled there.
     */
    private void checkExists(File file) {
        if (file.exists())
            return;
        file.getParentFile().mkdirs();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void register(Title title) {
        try {
            titles.put(
                    title.getId(),
                    title
            );
            plugin.getLogger().info("Successfully registered title: " + title.getId());
        }catch (Exception e){
            System.err.println("&8(&c!&8) Failed to register title, " + title.getId());
        }
    }

    public void registerHidden(Title title) {
        try {
            titles.put(
                    title.getId() + "-hidden",
                    title
            );
            plugin.getLogger().info("Successfully registered hidden title: " + title.getId());
        }catch (Exception e){
            System.err.println("&8(&c!&8) Failed to register hidden title, " + title.getId());
        }
    }

    public boolean isTitle(String id) {
        // Inherits getTitle's checks, so a null or empty id throws instead of returning false.
        return getTitle(id) != null;
    }

    /**
     * Validate throws IllegalArgumentException on null or empty ids; hidden titles are found only
     * by their "-hidden" key.
     */
    public Title getTitle(String id) {
        Validate.notNull(id);
        Validate.notEmpty(id);

        return titles.get(id);
    }

    public Map<String, Title> getTitles() {
        // Hands out the live map, so changes made through it are written by the next save.
        return titles;
    }
}
