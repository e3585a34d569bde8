// Stand-in for a Bukkit server: loads a plug-in by its plugin.yml, keeps the online players and
// runs the command lines typed on its console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final Map<String, Player> players = new HashMap<String, Player>();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

    /** Loads and enables the plug-in in a jar or classes folder. */
    public JavaPlugin load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void stop() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    public Player join(String name, String... permissions) {
        Player player = new Player(name, this, permissions);
        players.put(name, player);
        return player;
    }

    /**
     * Exact, case-sensitive map lookup, unlike Bukkit, which ignores case and also accepts a name
     * prefix.
     */
    public Player getPlayer(String name) {
        return players.get(name);
    }

    /** Runs a command line from a sender; the first word names the command, the rest are its args. */
    public void dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                try {
                    // The boolean result is dropped, so a false return sends nothing, unlike
                    // Bukkit, which then sends the usage from plugin.yml; the command's plugin.yml
                    // permission is not tested first either.
                    command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                } catch (RuntimeException e) {
                    Logger.getLogger("Minecraft").log(Level.SEVERE, "Error while running command " + line, e);
                    sender.sendMessage("An internal error occurred while attempting to perform this command");
                }
                return;
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
    }

    /** Usage: java -jar stubs.jar plugin.jar, then join, as, inv, stop or a console command a line. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
        Server server = new Server();
        server.load(new File(args[0]));
        CommandSender console = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
            String[] words = line.split(" ");
            if (words[0].equals("join")) {
                server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("as")) {
                server.dispatch(server.getPlayer(words[1]), line.split(" ", 3)[2]);
            } else if (words[0].equals("inv")) {
                for (ItemStack item : server.getPlayer(words[1]).getInventory().getContents()) {
                    System.out.println(item);
                }
            } else {
                server.dispatch(console, line);
            }
        }
        server.stop();
    }
}
