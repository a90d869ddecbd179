/*
 * Static helpers over the plugin's player records and title register. Each player query turns the
 * player's UUID into a TitlePlayer through the manager, then reads or changes that record's
 * equipped title or its list of unlocked ids. buildVoucher turns a registered title into a paper
 * item that carries the title id in NBT.
 */
package net.selvalor.chattitles;

import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.chattitles.data.Title;
import net.selvalor.chattitles.data.TitlePlayer;
import net.selvalor.crankedutils.utils.items.ItemBuilder;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ChatTitlesAPI {

    /**
     * Captured once, when the class is first initialised, so ChatTitlesAPI must not be used before
     * onEnable has assigned the instance, or this field stays null.
     */
    private final static ChatTitlesPlugin plugin = ChatTitlesPlugin.getInstance();

    public static TitlePlayer getTitlePlayer(Player player){
        // The manager creates and caches an empty record for an unknown UUID, so a first-time
        // player still gets a record here.
        return plugin.getTitlePlayerManager().getTitlePlayer(player.getUniqueId());
    }

    public static boolean playerHasTitleEquipped(Player player){
        return getTitlePlayer(player).getCurrentTitle() != null;
    }
    public static boolean playerHasTitleEquipped(Player player, String title){
        Title currentTitle = getTitlePlayer(player).getCurrentTitle();
        // Compares ids rather than Title objects, so a title edited under the same id still
        // matches.
        return currentTitle != null && currentTitle.getId().equals(title);
    }

    public static void setPlayerTitleEquipped(Player player, Title title){
        getTitlePlayer(player).setCurrentTitle(title);
    }

    public static String getEquippedTitle(Player player){
        // Returns a colour-coded placeholder instead of null when nothing is equipped.
        if (!playerHasTitleEquipped(player))
            return "&fNone";
        return getTitlePlayer(player).getCurrentTitle().getFancyName();
    }

    public static boolean playerHasTitleUnlocked(Player player, Title title){
        return getTitlePlayer(player).getTitlesIDs().contains(title.getId());
    }

    public static boolean playerHasTitleUnlocked(Player player, String title){
        return getTitlePlayer(player).getTitlesIDs().contains(title);
    }

    public static void addTitleToPlayersClaimedTitles(Player player, Title title){
        getTitlePlayer(player).addTitle(title.getId());
    }
    public static void addTitleToPlayersClaimedTitles(Player player, String title){
        getTitlePlayer(player).addTitle(title);
    }

    public static ItemStack buildVoucher(String titleID){
        // For a fancy name of "&6King" the item name becomes "&8<&6King&8> &fTag", and colorize
        // later turns the & codes into colours.
        ItemBuilder itemBuilder = new ItemBuilder(Material.PAPER, "&8<" + plugin.getTitleRegister().getTitle(titleID).getFancyName() + "&8> &fTag");
        itemBuilder.setLore(
                "&7Right-Click this title voucher to permanently",
                "&7unlock the &f" + ChatColor.stripColor(plugin.getTitleRegister().getTitle(titleID).getFancyName()) + " &7title on examplecraft"
        );
        ItemStack itemStack = itemBuilder.colorize().build();

        NBTItem nbtItem = new NBTItem(itemStack);

        // The title id and a custom-item marker are written as NBT strings, and the tagged item is
        // taken back from nbtItem.
        nbtItem.setString("titleID", titleID);
        nbtItem.setString("crankedCustomItem", "title");

        return nbtItem.getItem();
    }
}
