/*
 * Boots a fresh stub Server before each test, loads the compiled plug-in from target/classes
 * through its plugin.yml, and joins alice with customitemgift.use and bob with no permission. Each
 * test then dispatches cngive lines and checks only recorded state: the replies each sender
 * collected, the stacks in each inventory and the lines caught from the "Minecraft" logger.
 */
package com.torneren.customnamegift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the plug-in from target/classes into the stand-in server and types /cngive. */
class CustomNameGiftTest {
    private static final Logger LOG = Logger.getLogger("Minecraft");
    private static final String USAGE = "\u00a7c[Custom Item Gift] \u00a7fNot enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>";

    private final List<String> logged = new ArrayList<String>();
    private final List<String> console = new ArrayList<String>();
    private Server server;
    private JavaPlugin plugin;
    private Player alice;
    private Player bob;

    @BeforeEach
    void start() throws Exception {
        // Added before load so that this test's list starts with the plug-in's loading line, which
        // enablesAndDisables reads as element 0.
        LOG.addHandler(new Handler() {
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        server = new Server();
        // The path is relative to the working directory, so the classes and plugin.yml must
        // already be compiled there; load has run onEnable by the time it returns.
        plugin = server.load(new File("target/classes"));
        alice = server.join("alice", "customitemgift.use");
        bob = server.join("bob");
    }

    @Test
    void enablesAndDisables() {
        assertEquals("[CustomNameGift] loading CustomNameGift v1.0", logged.get(0));
        assertNotNull(plugin.getCommand("cngive"));
        server.stop();
        assertTrue(logged.contains("[CustomNameGift] disabled CustomNameGift v1.0"));
    }

    @Test
    void consoleIsNotAPlayer() {
        // A method reference is a CommandSender but not a Player, so the plug-in must refuse it
        // before touching bob's inventory.
        server.dispatch(console::add, "cngive bob 1 1 x");
        assertEquals(Arrays.asList("Your not an player!"), console);
        assertTrue(bob.getInventory().getContents().isEmpty());
    }

    @Test
    void playerWithoutPermissionGetsNothing() {
        server.dispatch(bob, "/cngive alice 1 1 x");
        assertEquals(Arrays.asList("\u00a7cYou have not enough permissions!"), bob.getMessages());
        assertTrue(alice.getInventory().getContents().isEmpty());
    }

    @Test
    void tooFewArgsGetUsage() {
        // These lines carry zero to three args, and all four must get the same usage reply.
        for (String line : new String[] { "cngive", "cngive bob", "cngive bob 1", "cngive bob 1 1" }) {
            server.dispatch(alice, line);
        }
        assertEquals(Arrays.asList(USAGE, USAGE, USAGE, USAGE), alice.getMessages());
        assertTrue(bob.getInventory().getContents().isEmpty());
    }

    @Test
    void givesNamedItem() {
        // Expected: &c and &r become section-sign colour codes and &p a space, so "&cBig&pSword&r"
        // yields the name "§cBig Sword§r", with no lore set.
        server.dispatch(alice, "cngive bob 276 2 &cBig&pSword&r");
        assertEquals("[2 DIAMOND_SWORD \"\u00a7cBig Sword\u00a7r\" lore null]", bob.getInventory().getContents().toString());
        assertTrue(alice.getMessages().isEmpty());
    }

    @Test
    void givesNamedItemWithLore() {
        // A space in the name splits it: "&bGem" stays the display name, and "&6Shiny&pstone&r"
        // becomes one lore line, expected without colour codes as "Shiny stone".
        server.dispatch(alice, "cngive bob 264 3 &bGem &6Shiny&pstone&r");
        assertEquals("[3 DIAMOND \"\u00a7bGem\" lore [Shiny stone]]", bob.getInventory().getContents().toString());
    }

    @Test
    void badItemIdOrAmountGetsReply() {
        // A non-numeric id or amount gives one reply; 9999 matches no Material in the stub, so
        // getMaterial returns null and gives the other reply, and the five-arg form is answered
        // the same way.
        for (String line : new String[] { "cngive bob abc 1 x", "cngive bob 1 many x y", "cngive bob 9999 1 x", "cngive bob 9999 1 x y" }) {
            server.dispatch(alice, line);
        }
        String numbers = "\u00a7c[Custom Item Gift] \u00a7fItem id and amount must be numbers!";
        String unknown = "\u00a7c[Custom Item Gift] \u00a7fItem id \u00a7e9999\u00a7f is unknown!";
        assertEquals(Arrays.asList(numbers, numbers, unknown, unknown), alice.getMessages());
        assertTrue(bob.getInventory().getContents().isEmpty());
    }

    @Test
    void offlineTargetGetsNothing() {
        // carol never joined, so getPlayer returns null.
        server.dispatch(alice, "cngive carol 1 1 x");
        assertEquals(Arrays.asList("\u00a7c[Custom Item Gift] \u00a7fPlayer \u00a7ecarol\u00a7f is not online!"), alice.getMessages());
        assertTrue(alice.getInventory().getContents().isEmpty() && bob.getInventory().getContents().isEmpty());
    }

    @Test
    void tooManyArgsDoNothing() {
        // With six args neither a reply nor an item is expected, unlike the five-arg lines in
        // badItemIdOrAmountGetsReply.
        server.dispatch(alice, "cngive bob 1 1 x y z");
        assertTrue(alice.getMessages().isEmpty() && bob.getInventory().getContents().isEmpty());
    }
}
