/*
 * Tests drive the plugin that plugin.yml names through the stub Server, sending typed command
 * lines and comparing what the senders print to standard output. Each run builds a new Server over
 * the same temporary folder, so the plugin is enabled again and reads any config.yml that an
 * earlier run left behind.
 */
package com.evnevel.PokeAPlayer;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        List.of(lines).forEach(new Server(folder.getRoot(), "Steve", "Alex")::dispatch);
        // Removes each section sign together with the one code character after it, which is how
        // ChatColor prints, so the expected text carries no colour codes.
        return out.toString("UTF-8").replaceAll("\u00a7.", "").replace("[PokeAPlayer] ", "");
    }

    @Test
    public void enableWritesTheCooldownThatPokesCount() throws Exception {
        run();
        Path config = Path.of(folder.getRoot() + "/config.yml");
        assertEquals("cooldowntime: 50000\n", Files.readString(config));
        Files.writeString(config, "cooldowntime: 9000\n");
        // The expected line shows the rewritten value 9000 reported as 9 seconds. Index 2 is the
        // refused second poke: the enable text shares the first line with the first poke's
        // message.
        assertEquals("[Steve] Please wait another 9 seconds left before poking Alex",
                run("Steve /poke Alex", "Steve /poke Alex").split("\n")[2]);
    }

    @Test
    public void pokes() throws Exception {
        // CONSOLE is not a listed player, so dispatch gives it a sender that has only a name, and
        // the expected text has no line for its /poke.
        assertEquals("Poke A Player enabled!![Steve] Format: /poke [player]\n"
                + "[Steve] You have poked Alex\n"
                + "[Alex] You have been poked by Steve Message: hi there\n"
                + "[Steve] Please wait another 50 seconds left before poking Alex\n"
                + "[Alex] [PokeAPlayer ] Nobody is not online right now.\n"
                + "[Alex] Please wait another 50 seconds left before poking Steve\n",
                run("CONSOLE /poke", "Steve /poke", "Steve /poke Alex hi there", "Steve /poke Alex", "Alex /poke Nobody",
                        "Alex /poke Steve"));
    }
}
