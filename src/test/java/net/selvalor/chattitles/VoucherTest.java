/*
 * Hands out vouchers by command, redeems them with the console's use line, which right-clicks a
 * hotbar slot, and checks stack sizes, replies and claimed titles; the last test calls
 * ChatTitlesAPI as another plugin would, including building a voucher.
 */
package net.selvalor.chattitles;

import static org.junit.jupiter.api.Assertions.*;

import de.tr7zw.nbtapi.NBTItem;
import java.util.Collections;
import net.selvalor.chattitles.data.Title;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class VoucherTest extends ServerTest {

    @Test
    void rightClickRedeemsOneVoucherOfAStackOrEmptiesTheHand() {
        run("join Gus", "Alice /title create amber false &6Amber", "Alice /title create pearl false &fPearl");
        // Three amber vouchers stack in slot 0 and pearl lands in slot 1, which the slot numbers
        // below rely on.
        run("Alice /title voucher Gus amber", "Alice /title voucher Gus amber", "Alice /title voucher Gus amber", "Alice /title voucher Gus pearl");
        // The expected text turns & into § to match the coloured reply.
        assertTrue(run("Gus use").contains("Successfully claimed the &6Amber title".replace('&', '\u00a7')));
        // One voucher is taken off the stack: 3 becomes 2.
        assertEquals(2, server.getPlayer("Gus").getInventory().getItem(0).getAmount());
        run("Gus use 1");
        // The last voucher of a stack is removed outright, so the slot is empty.
        assertNull(server.getPlayer("Gus").getInventory().getItem(1));
        assertTrue(ChatTitlesAPI.playerHasTitleUnlocked(server.getPlayer("Gus"), "pearl"));
    }

    @Test
    void refusedVouchersAreKeptAndOtherClicksDoNothing() {
        run("join Hal", "Alice /title create coal false &8Coal", "Alice /title create gone false &7Gone", "Alice /title create dusk false &5Dusk");
        // Hal ends up with coal x2 in slot 0, gone in 1 and dusk in 2.
        run("Alice /title voucher Hal coal", "Alice /title voucher Hal coal", "Alice /title voucher Hal gone", "Alice /title voucher Hal dusk");
        // One coal is redeemed, and deleting gone makes its voucher stale.
        run("Hal use", "Alice /title delete gone false");
        assertTrue(run("Hal use 0").contains("You have already redeemed this title"));
        assertTrue(run("Hal use 1").contains("This title is no longer valid"));
        Player hal = server.getPlayer("Hal");
        hal.getInventory().setItem(3, new ItemStack(Material.PAPER));
        // Plain paper without the voucher tag and an empty slot both give no output.
        assertEquals("", run("Hal use 3") + run("Hal use 4"));
        // The console only right-clicks, so the left click with dusk in hand is fired straight at
        // the plugin manager.
        server.getPluginManager().callEvent(new PlayerInteractEvent(hal, Action.LEFT_CLICK_AIR, hal.getInventory().getItem(2)));
        assertEquals(Collections.singletonList("coal"), ChatTitlesAPI.getTitlePlayer(hal).getTitlesIDs());
        // Refused vouchers stay where they were, one in each slot.
        for (int slot = 0; slot < 3; slot++) assertEquals(1, hal.getInventory().getItem(slot).getAmount());
    }

    @Test
    void apiAsAnotherPluginCallsIt() {
        run("join Ivy", "Alice /title create star false &eStar", "Alice /title create moon false &9Moon");
        Player ivy = server.getPlayer("Ivy");
        Title star = plugin().getTitleRegister().getTitle("star");
        // With nothing equipped the API gives the fancy name &fNone, not null.
        assertEquals("&fNone", ChatTitlesAPI.getEquippedTitle(ivy));
        ChatTitlesAPI.addTitleToPlayersClaimedTitles(ivy, star);
        ChatTitlesAPI.addTitleToPlayersClaimedTitles(ivy, "moon");
        assertTrue(ChatTitlesAPI.playerHasTitleUnlocked(ivy, star) && ChatTitlesAPI.playerHasTitleUnlocked(ivy, "moon"));
        ChatTitlesAPI.setPlayerTitleEquipped(ivy, star);
        assertTrue(ChatTitlesAPI.playerHasTitleEquipped(ivy) && ChatTitlesAPI.playerHasTitleEquipped(ivy, "star"));
        assertEquals("&eStar", ChatTitlesAPI.getEquippedTitle(ivy));
        NBTItem voucher = new NBTItem(ChatTitlesAPI.buildVoucher("moon"));
        assertEquals(Material.PAPER, voucher.getItem().getType());
        assertEquals("moon", voucher.getString("titleID"));
        assertEquals("title", voucher.getString("crankedCustomItem"));
    }
}
