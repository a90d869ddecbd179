/*
 * Joins players with chosen unlocked titles, opens the menu with /title or a search, clicks its
 * slots through the console and checks the printout or the API. The layout the tests rely on:
 * titles from slot 9, 36 to a page, the main/hidden switch at 8, the barrier at 49 and the page
 * arrows at 45 and 53.
 */
package net.selvalor.chattitles;

import static org.junit.jupiter.api.Assertions.*;

import java.util.regex.Pattern;
import net.selvalor.chattitles.data.Title;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TitleMenuTest extends ServerTest {

    static Player join(String name, String... unlocked) {
        run("join " + name);
        for (String id : unlocked) ChatTitlesAPI.addTitleToPlayersClaimedTitles(server.getPlayer(name), id);
        return server.getPlayer(name);
    }

    /**
     * Counts how often TITLE appears in the printed menu; the -1 limit keeps trailing empty
     * pieces, so "aTITLEbTITLE" splits into a, b and an empty piece, three pieces, giving 2.
     */
    static long titles(String name) {
        return run(name + " menu").split("TITLE", -1).length - 1;
    }

    @Test
    void leftClickEquipsAnUnlockedTitleButNotALockedOneNorDuringTheCooldown() {
        run("Alice /title create ruby false &cRuby", "Alice /title create jade false &aJade");
        Player finn = join("Finn", "ruby");
        run("Finn /title search jade", "Finn click 9");
        assertFalse(ChatTitlesAPI.playerHasTitleEquipped(finn));
        run("Finn /title search ruby");
        assertTrue(run("Finn click 9").contains("Equipped title: \u00a7cRuby"));
        assertTrue(run("Finn menu").contains("Equipped: \u00a7cRuby"));
        // A click right after equipping prints nothing while the cooldown runs; after 15 ticks the
        // same click equips again.
        assertEquals("", run("Finn click 9"));
        server.getScheduler().tick(15);
        assertTrue(run("Finn click 9").contains("Equipped title"));
    }

    @Test
    void barrierRemovesTheEquippedTitleAndDoesNothingWithNone() {
        run("Alice /title create opal false &dOpal");
        Player cara = join("Cara", "opal");
        // Clicking the barrier with nothing equipped starts no cooldown, as the immediate click on
        // slot 9 proves.
        run("Cara /title search opal", "Cara click 49");
        assertTrue(run("Cara click 9").contains("Equipped title"), "no cooldown after a click with nothing equipped");
        server.getScheduler().tick(15);
        run("Cara click 49");
        assertFalse(ChatTitlesAPI.playerHasTitleEquipped(cara));
        assertTrue(run("Cara menu").contains("Equipped: \u00a7fNone"));
    }

    @Test
    void switchShowsTheUnlockedHiddenTitlesAndBack() {
        run("Alice /title create shadow true &8Shadow", "Alice /title create secret true &5Secret");
        join("Dan", "shadow-hidden");
        run("Dan /title", "Dan click 8");
        // Hidden mode lists only the hidden titles Dan unlocked: Shadow, not Secret.
        String hidden = run("Dan menu");
        assertTrue(hidden.contains("Shadow") && !hidden.contains("Secret") && hidden.contains("Convert to main titles"), hidden);
        run("Dan click 8");
        assertTrue(run("Dan menu").contains("Convert to hidden titles"));
    }

    @Test
    void arrowsPageThroughMoreThan36Titles() {
        for (int i = 0; i < 40; i++) plugin().getTitleRegister().register(new Title("page" + i, "&7Page " + i));
        // Counts every main title in the register, those of other tests included, so page two
        // holds main - 36, e.g. 45 main titles give 9.
        long main = plugin().getTitleRegister().getTitles().keySet().stream().filter(id -> !id.contains("hidden")).count();
        join("Eve");
        run("Eve /title");
        assertEquals(36, titles("Eve"));
        run("Eve click 53");
        assertEquals(main - 36, titles("Eve"));
        run("Eve click 45");
        assertEquals(36, titles("Eve"));
    }

    @Test
    void adminRightClickGivesAVoucherAndShiftRightClickDeletes() {
        run("Alice /title create onyx false &0Onyx", "Alice /title search onyx", "Alice click 9 right");
        // Alice already holds an onyx voucher from create, so the right click makes the stack x2.
        assertTrue(Pattern.compile("x2 .*titleID=onyx").matcher(run("Alice inv")).find());
        run("Alice click 9 shift_right");
        assertFalse(plugin().getTitleRegister().isTitle("onyx"));
        assertFalse(run("Alice menu").contains("Onyx"));
    }
}
