/*
 * Bukkit plugin entry point: on enable it builds a name-based log prefix, logs startup, and binds
 * the "cngive" command to its executor, passing itself along; on disable it logs shutdown.
 */
package com.torneren.customnamegift;

import com.torneren.customnamegift.commands.CommandExecutor_Cngive;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class CustomNameGift extends JavaPlugin {
    private Logger log;
    private PluginDescriptionFile description;
    private String prefix;

    public void onEnable() {
        // Writes go to the server's shared "Minecraft" logger, so the prefix set next is what
        // tells this plugin's lines apart.
        this.log = Logger.getLogger("Minecraft");
        this.description = getDescription();
        this.prefix = "[" + this.description.getName() + "] ";

        log("loading " + this.description.getFullName());

        log("Loading Mortimer");
        getCommand("cngive").setExecutor(new CommandExecutor_Cngive(this));
    }

    public void onDisable() {
        log("disabled " + this.description.getFullName());
    }

    /**
     * Needs onEnable to have set the logger and prefix first; before that the logger field is
     * null.
     */
    public void log(String message) {
        this.log.info(this.prefix + message);
    }
}
