/*
 * Handles /title and its aliases tag, tags and titles. Players can open the title menu or a
 * filtered search, and holders of chattitles.* can create, edit, delete and hand out titles
 * through the plugin's title register. Each admin handler checks the id against the register,
 * replies with a colour-coded message, and plays an anvil sound on failure or a hit sound on
 * success. Vouchers come from ChatTitlesAPI.buildVoucher.
 */
package net.selvalor.chattitles.commands;

import me.mattstudios.mf.annotations.Alias;
import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;

import net.selvalor.chattitles.ChatTitlesAPI;
import net.selvalor.chattitles.ChatTitlesPlugin;
import net.selvalor.chattitles.data.Title;
import net.selvalor.chattitles.inventory.TitleInventory;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("title")
@Alias({"tag", "tags", "titles"})
public class TitleCommand extends CommandBase {

    private final ChatTitlesPlugin plugin;

    public TitleCommand(ChatTitlesPlugin plugin){
        this.plugin = plugin;
    }

    @Default
    public void defaultCommand(CommandSender commandSender){
        // The sender is cast without a check, so this handler, like the others here, expects a
        // player to run it.
        Player player = (Player) commandSender;
        TitleInventory titleInventory = new TitleInventory(player);
        titleInventory.getUI().open(player);
        // Every sound this command plays uses a volume and pitch of 2.
        player.playSound(player.getLocation(), Sound.CHEST_OPEN, 2, 2);
    }

    // The words after the id and the hidden flag are collected into fancyName and joined with
    // single spaces, so "/title create king false &6Royal King" gives id "king" and fancy name
    // "&6Royal King".
    @SubCommand("create")
    @Permission("chattitles.*")
    @WrongUsage("&eUsage: &f/title create <id> <hidden> <fancy string>")
    public void createCommand(CommandSender commandSender, String title, Boolean hidden, String[] fancyName){
        Player player = (Player) commandSender;

        // The plain id is checked before the hidden flag is applied.
        if (plugin.getTitleRegister().isTitle(title)){
            player.sendMessage(CC.translate("&cThis is already a registered title"));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 2);
            return;
        }

        // A missing hidden argument counts as false.
        if (hidden != null && hidden){
            plugin.getTitleRegister().registerHidden(new Title(title, String.join(" ", fancyName)));
            // The voucher and the message use the id with "-hidden" appended, while the Title
            // itself is built with the plain id.
            player.getInventory().addItem(ChatTitlesAPI.buildVoucher(title + "-hidden"));
            player.sendMessage(CC.translate("&cSuccessfully registered a hidden title named " + title + "-hidden"));
        }else {
            plugin.getTitleRegister().register(new Title(title, String.join(" ", fancyName)));
            player.getInventory().addItem(ChatTitlesAPI.buildVoucher(title));
            player.sendMessage(CC.translate("&cSuccessfully registered title named " + title));
        }

        player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2, 2);
    }

    // Registers a new Title under an id that already exists, with the newly joined fancy name; ids
    // not in the register are refused.
    @SubCommand("edit")
    @Permission("chattitles.*")
    @WrongUsage("&eUsage: &f/title edit <id> <fancy string>")
    public void editCommand(CommandSender commandSender, String title, String[] fancyName){
        Player player = (Player) commandSender;

        if (!plugin.getTitleRegister().isTitle(title)){
            player.sendMessage(CC.translate("&cThis is not a valid title"));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 2);
            return;
        }

        plugin.getTitleRegister().register(new Title(title, String.join(" ", fancyName)));
        player.sendMessage(CC.translate("&cSuccessfully edited title named " + title));
        player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2, 2);
    }

    @SubCommand("delete")
    @Permission("chattitles.*")
    @WrongUsage("&eUsage: &f/title delete <name> <hidden>")
    public void deleteCommand(CommandSender commandSender, String title, Boolean hidden){
        Player player = (Player) commandSender;
        // Hidden titles are registered with "-hidden" appended, as create does.
        String id = hidden != null && hidden ? title + "-hidden" : title;

        if (!plugin.getTitleRegister().isTitle(id)){
            player.sendMessage(CC.translate("&cThis is not a registered title"));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 2);
            return;
        }

        // Removes the id from the register's title collection. Ids already stored in players'
        // unlocked lists stay there.
        plugin.getTitleRegister().getTitles().remove(id);
        player.sendMessage(CC.translate("&cSuccessfully deleted title named " + id));
        player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2, 2);
    }

    // The command framework resolves the first argument to the receiving player, while the sender
    // gets the messages and sounds.
    @SubCommand("voucher")
    @Permission("chattitles.*")
    @WrongUsage("&eUsage: &f/title voucher <player> <id>")
    public void voucherCommand(CommandSender commandSender, Player player, String title){
        Player sender = (Player) commandSender;

        if (!plugin.getTitleRegister().isTitle(title)){
            sender.sendMessage(CC.translate("&cThis is not a registered title"));
            sender.playSound(sender.getLocation(), Sound.ANVIL_LAND, 2, 2);
            return;
        }


        sender.sendMessage(CC.translate("&cSuccessfully given a title voucher of " + title));
        sender.playSound(sender.getLocation(), Sound.SUCCESSFUL_HIT, 2, 2);
        // The recipient gets a voucher only after the id passes the register check.
        player.getInventory().addItem(ChatTitlesAPI.buildVoucher(title));
    }

    @SubCommand("search")
    public void searchCommand(CommandSender commandSender, String toSearch){
        Player player = (Player) commandSender;
        TitleInventory titleInventory = new TitleInventory(player, false, toSearch);
        titleInventory.getUI().open(player);
        player.playSound(player.getLocation(), Sound.CHEST_OPEN, 2, 2);
    }

    @SubCommand("help")
    public void helpCommand(CommandSender commandSender){
        Player sender = (Player) commandSender;
        // Senders without chattitles.* get no output at all.
        if (sender.hasPermission("chattitles.*")){
            sender.sendMessage(CC.translate("&bChat Titles &7(Tags)"));
            sender.sendMessage(CC.translate(" &f/tag create <name> <hidden> <fancy string>"));
            sender.sendMessage(CC.translate(" &f/tag edit <name> <fancy string>"));
            sender.sendMessage(CC.translate(" &f/tag delete <name> <hidden>"));
            sender.sendMessage(CC.translate(" &f/tag voucher <player> <id>"));
            sender.sendMessage("");
        }
    }

}
