/*
 * Runs the title command and its aliases as the operator Alice and the plain player Bob, then
 * checks the title register, the printed inventory or the replies. Titles made in one test stay
 * for the rest of the class, so every test uses ids of its own; reusing one would meet the
 * already-registered refusal.
 */
package net.selvalor.chattitles;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TitleCommandTest extends ServerTest {

    @Test
    void createRegistersATitleOrAHiddenOneAndHandsOutItsVoucher() {
        run("Alice /title create gold false &6Gold");
        assertEquals("&6Gold", plugin().getTitleRegister().getTitle("gold").getFancyName());
        // A hidden title is stored under its id plus -hidden, and every word after the flag forms
        // the fancy name, space included.
        run("Alice /tag create shade true &8Shade words");
        assertEquals("&8Shade words", plugin().getTitleRegister().getTitle("shade-hidden").getFancyName());
        // inv prints each item's NBT tag, where a voucher shows its title id as titleID=<id>.
        String inventory = run("Alice inv");
        assertTrue(inventory.contains("titleID=gold") && inventory.contains("titleID=shade-hidden"), inventory);
    }

    @Test
    void editGivesARegisteredTitleANewFancyName() {
        run("Alice /title create silver false &7Silver", "Alice /tags edit silver &fShiny Silver");
        assertEquals("&fShiny Silver", plugin().getTitleRegister().getTitle("silver").getFancyName());
    }

    @Test
    void voucherGivesTheNamedPlayerAVoucher() {
        run("Alice /title create bronze false &cBronze");
        // The voucher goes to the named player Bob, not to Alice who sent the command.
        run("Alice /titles voucher Bob bronze");
        assertTrue(run("Bob inv").contains("titleID=bronze"));
    }

    @Test
    void bareTitleAndSearchOpenTheMenu() {
        run("Bob /title");
        assertTrue(run("Bob menu").contains("Cranked Titles"));
        run("Alice /tag search gold");
        assertTrue(run("Alice menu").contains("Cranked Titles"));
    }

    @Test
    void helpIsForAdminsOnly() {
        assertTrue(run("Alice /title help").contains("/tag delete <name> <hidden>"));
        // An empty capture means Bob got no reply at all, not even a refusal.
        assertEquals("", run("Bob /title help"));
    }

    @Test
    void deleteRemovesATitleOrAHiddenOne() {
        run("Alice /title create iron false &7Iron", "Alice /title create iron true &8Iron");
        // The flag picks which stored id is removed, iron or iron-hidden.
        run("Alice /title delete iron false", "Alice /title delete iron true");
        assertFalse(plugin().getTitleRegister().isTitle("iron") || plugin().getTitleRegister().isTitle("iron-hidden"));
    }

    @Test
    void refusals() {
        run("Alice /title create taken false &aTaken");
        assertTrue(run("Alice /title create taken false &bOther").contains("This is already a registered title"));
        // Edit words its refusal differently from voucher and delete, which both say not a
        // registered title.
        assertTrue(run("Alice /title edit unknown &bX").contains("This is not a valid title"));
        assertTrue(run("Alice /title voucher Bob unknown").contains("This is not a registered title"));
        assertTrue(run("Alice /title delete unknown false").contains("This is not a registered title"));
        assertTrue(run("Bob /title create bobs false &bBob").contains("permission"));
        assertFalse(plugin().getTitleRegister().isTitle("bobs"));
        assertTrue(run("Alice /title create").contains("/title create <id> <hidden> <fancy string>"));
        assertTrue(run("Alice /title frobnicate").contains("doesn't exist"));
        // An unknown root command finds nothing in the command map, so the server prints its own
        // reply.
        assertTrue(run("Alice /frobnicate").contains("Unknown command."));
    }
}
