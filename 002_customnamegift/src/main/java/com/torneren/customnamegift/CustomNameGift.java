/*
 * Plugin entry point: on enable it stores the plugin description, builds a "[name] " prefix for
 * its log lines and registers the cngive command executor. On disable it logs once more, using the
 * description that onEnable stored.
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

  @Override
  public void onEnable() {
    log = Logger.getLogger("Minecraft");
    description = getDescription();
    prefix = "[" + description.getName() + "] ";
    log("loading " + description.getFullName());

    getCommand("cngive").setExecutor(new CommandExecutor_Cngive(this));
  }

  @Override
  public void onDisable() {
    log("disabled " + description.getFullName());
  }

  /**
   * Needs onEnable to have set log and prefix first.
   */
  public void log(String string) {
    log.info(prefix + string);
  }

}
