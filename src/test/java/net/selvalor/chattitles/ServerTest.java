/*
 * Starts the server on a temporary plugins folder, joins the operator Alice and the plain player
 * Bob, and gives subclasses run to play console lines and read back what they printed.
 */
package net.selvalor.chattitles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** The plugin on the stand-in server, once a test class (each in its own JVM), and its console. */
abstract class ServerTest {
    /**
     * Static, so JUnit makes one folder for the whole class and every test sees the titles and
     * records that earlier tests wrote.
     */
    @TempDir
    static File plugins;
    static CraftServer server;

    @BeforeAll
    static void start() throws IOException {
        server = new CraftServer();
        server.start(plugins);
        run("op Alice", "join Bob");
    }

    /**
     * Output goes to a buffer only while the lines run, so an empty result means they printed
     * nothing; finally restores the console even when a line throws.
     */
    static String run(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            for (String line : lines) server.console(line);
        } finally {
            System.setOut(console);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static ChatTitlesPlugin plugin() {
        return ChatTitlesPlugin.getInstance();
    }
}
