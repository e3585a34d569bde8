// Stand-in for the Bukkit API: an online player with the permissions it was given.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Server server;
    private final List<String> permissions;
    private final List<String> messages = new ArrayList<String>();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, Server server, String... permissions) {
        this.name = name;
        this.server = server;
        this.permissions = Arrays.asList(permissions);
    }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages() {
        return messages;
    }

    /**
     * Only names given at join count; Bukkit also grants permissions through op status and
     * plugin.yml defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Server getServer() {
        return server;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }
}
