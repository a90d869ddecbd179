/*
 * Redeems title vouchers. On a right click with an item tagged with both the crankedCustomItem and
 * titleID NBT keys, it checks that the title is still in the register and that the player does not
 * already own it. It then consumes one item and adds the title to the player's claimed titles. If
 * either check fails, the player gets a message and an anvil sound, and the event is left
 * uncancelled.
 */
package net.selvalor.chattitles.listeners;

import de.tr7zw.nbtapi.NBTItem;

import net.selvalor.chattitles.ChatTitlesAPI;
import net.selvalor.chattitles.ChatTitlesPlugin;
import net.selvalor.crankedutils.utils.CC;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class ApplyTitleVoucher implements Listener {
    private final ChatTitlesPlugin plugin;

    public ApplyTitleVoucher(ChatTitlesPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void applyTitleVoucher(PlayerInteractEvent event) {
        if (event.getAction() == null) return;
        // Only right clicks count, whether in the air or on a block.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if (event.getItem() == null || event.getItem().getType() == Material.AIR) return;
        Player player = event.getPlayer();
        ItemStack itemStack = event.getItem();

        NBTItem nbtItem = new NBTItem(itemStack);
        // Items lacking NBT data or either key are ignored without a message, so ordinary items
        // behave as normal.
        if (!nbtItem.hasNBTData()) return;
        if (!nbtItem.hasKey("crankedCustomItem")) return;
        if (!nbtItem.hasKey("titleID")) return;
        String titleId = nbtItem.getString("titleID");
        if (!plugin.getTitleRegister().getTitles().containsKey(titleId)) {
            player.sendMessage(CC.translate("&cThis title is no longer valid"));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 2);
            return;
        }
        if (plugin.getTitlePlayerManager().getTitlePlayer(player.getUniqueId()).getTitlesIDs().contains(titleId)) {
            player.sendMessage(CC.translate("&cYou have already redeemed this title"));
            player.playSound(player.getLocation(), Sound.ANVIL_LAND, 2, 2);
            return;
        }

        // The interaction is cancelled only once redemption is certain.
        event.setCancelled(true);
        int amount = itemStack.getAmount();
        // Exactly one voucher is used: a stack of 1 empties the hand, while a stack of 3 is set to
        // 2 and put back.
        if (amount <= 1) {
            event.getPlayer().setItemInHand(null);
        } else {
            itemStack.setAmount(amount - 1);
            event.getPlayer().setItemInHand(itemStack);
        }

        ChatTitlesAPI.addTitleToPlayersClaimedTitles(event.getPlayer(), titleId);
        // The fancy name lookup relies on the containsKey check above having confirmed the id is
        // registered.
        player.sendMessage(CC.translate("&aSuccessfully claimed the " + plugin.getTitleRegister().getTitle(titleId).getFancyName() + " title"));
        player.playSound(player.getLocation(), Sound.SUCCESSFUL_HIT, 2, 2);
    }
}
