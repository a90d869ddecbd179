/*
 * Checks what survives a stop and start of the same server: the two title files under
 * plugins/ChatTitles, registered and hidden titles, a player's claimed and equipped titles, and
 * that a stop leaves a titles file that is not valid YAML as it is.
 */
package net.selvalor.chattitles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import net.selvalor.chattitles.data.TitlePlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class TitleStorageTest extends ServerTest {

    @Test
    void firstStartCreatesTheTitleFiles() {
        assertTrue(new File(plugins, "ChatTitles/titles.yml").isFile());
        assertTrue(new File(plugins, "ChatTitles/hidden-titles.yml").isFile());
    }

    @Test
    void titlesAndRecordsSurviveARestartAndADeletedTitleStaysDeletedAndABrokenFileIsKept() throws IOException {
        run("Alice /title create vip false &6VIP", "Alice /title create ghost true &7Ghost", "Alice /title create old false &7Old");
        Player alice = server.getPlayer("Alice");
        ChatTitlesAPI.addTitleToPlayersClaimedTitles(alice, "vip");
        plugin().getTitlePlayerManager().getTitlePlayer(alice.getUniqueId()).setCurrentTitle("vip");
        // Players outlive the restarts, so Alice keeps the UUID her record was saved under.
        server.stop();
        server.start(plugins);
        // Removed from the map rather than deleted by command, so only the next stop writing the
        // register as it stands can drop old from the file.
        plugin().getTitleRegister().getTitles().remove("old");
        server.stop();
        server.start(plugins);

        assertEquals("&6VIP", plugin().getTitleRegister().getTitle("vip").getFancyName());
        assertEquals("&7Ghost", plugin().getTitleRegister().getTitle("ghost-hidden").getFancyName());
        assertFalse(plugin().getTitleRegister().isTitle("old"));
        TitlePlayer record = plugin().getTitlePlayerManager().getTitlePlayer(alice.getUniqueId());
        assertEquals(Collections.singletonList("vip"), record.getTitlesIDs());
        assertEquals("&6VIP", record.getCurrentTitle().getFancyName());

        File titles = new File(plugins, "ChatTitles/titles.yml");
        Files.write(titles.toPath(), "Titles: [".getBytes());
        server.stop();
        assertEquals("Titles: [", new String(Files.readAllBytes(titles.toPath())));
    }
}
