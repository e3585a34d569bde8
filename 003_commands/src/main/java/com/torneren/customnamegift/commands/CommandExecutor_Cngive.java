/*
 * Implements Bukkit's CommandExecutor, so the server passes each command's sender, label and
 * arguments to onCommand; the class holds a field typed to the main plugin class.
 */
package com.torneren.customnamegift.commands;

import com.torneren.customnamegift.CustomNameGift;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandExecutor_Cngive implements CommandExecutor {
    /**
     * Typed to the plugin's main class; the constructor takes the same type.
     */
    private CustomNameGift plugin;

    public CommandExecutor_Cngive(CustomNameGift plugin) {
        throw new Error("Unresolved compilation problem: \n\tSyntax error, insert \"}\" to complete ClassBody\n");
    }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        throw new Error("Unresolved compilation problem: \n\tSyntax error, insert \"}\" to complete ClassBody\n");
    }
}
