/*
 * Runs the cngive command. Only a player holding the customitemgift.use permission may use it, and
 * it needs exactly four arguments. It then finds the online target and builds a stack from a
 * numeric material id and an amount. It turns &-codes in the name argument into chat formatting,
 * sets that as the display name and puts the stack into the target's inventory. Every path that
 * sends a reply returns true; false comes back only for a command with another name.
 */
package com.torneren.customnamegift.commands;

import com.torneren.customnamegift.CustomNameGift;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandExecutor_Cngive implements CommandExecutor {
  private CustomNameGift plugin;

  public CommandExecutor_Cngive(CustomNameGift plugin) {
    this.plugin = plugin;

  }

  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    String cmdName = command.getName();
    // Matches the command's registered name rather than the alias passed in label, ignoring case.
    if (cmdName.equalsIgnoreCase("cngive")) {
      if (!(sender instanceof Player)) {
        sender.sendMessage("Your not an player!");
        return true;
      }
      Player player = (Player) sender;

      if (!player.hasPermission("customitemgift.use")) {
        player.sendMessage(ChatColor.RED + "You have not enough permissions!");
        return true;
      }
      // Zero to three arguments each get the same usage reply. The name must be a single argument,
      // because the server splits arguments on spaces.
      if (args.length == 0) {
        player.sendMessage(ChatColor.RED + "Not enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>");
        return true;
      }

      else if (args.length == 1) {
        player.sendMessage(ChatColor.RED + "Not enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>");
        return true;
      }

      else if (args.length == 2) {
        player.sendMessage(ChatColor.RED + "Not enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>");
        return true;
      }

      else if (args.length == 3) {
        player.sendMessage(ChatColor.RED + "Not enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>");
        return true;
      }

      else if (args.length == 4) {
        // args[0] is looked up among online players only; null means no match.
        Player targetPlayer = player.getServer().getPlayer(args[0]);
        if (targetPlayer == null) {
          player.sendMessage(ChatColor.RED + "Player not found!");
          return true;
        }
        // An item id or amount that is not a number, or an item id that matches no material, gets
        // a reply and gives nothing.
        ItemStack item;
        try {
          Material material = Material.getMaterial(Integer.parseInt(args[1]));
          if (material == null) {
            player.sendMessage(ChatColor.RED + "Unknown item id!");
            return true;
          }
          item = new ItemStack(material, Integer.parseInt(args[2]));
        } catch (NumberFormatException e) {
          player.sendMessage(ChatColor.RED + "Item id and amount must be numbers!");
          return true;
        }
        // Translate &-codes in the name to chat colors and formats; &p stands for a space
        args[3] = args[3].replaceAll("&0", ChatColor.BLACK + "");
        args[3] = args[3].replaceAll("&1", ChatColor.DARK_BLUE + "");
        args[3] = args[3].replaceAll("&2", ChatColor.DARK_GREEN + "");
        args[3] = args[3].replaceAll("&3", ChatColor.DARK_AQUA + "");
        args[3] = args[3].replaceAll("&4", ChatColor.DARK_RED + "");
        args[3] = args[3].replaceAll("&5", ChatColor.DARK_PURPLE + "");
        args[3] = args[3].replaceAll("&6", ChatColor.GOLD + "");
        args[3] = args[3].replaceAll("&7", ChatColor.GRAY + "");
        args[3] = args[3].replaceAll("&8", ChatColor.DARK_GRAY + "");
        args[3] = args[3].replaceAll("&9", ChatColor.BLUE + "");
        args[3] = args[3].replaceAll("&a", ChatColor.GREEN + "");
        args[3] = args[3].replaceAll("&b", ChatColor.AQUA + "");
        args[3] = args[3].replaceAll("&c", ChatColor.RED + "");
        args[3] = args[3].replaceAll("&d", ChatColor.LIGHT_PURPLE + "");
        args[3] = args[3].replaceAll("&e", ChatColor.YELLOW + "");
        args[3] = args[3].replaceAll("&f", ChatColor.WHITE + "");
        args[3] = args[3].replaceAll("&k", ChatColor.MAGIC + "");
        args[3] = args[3].replaceAll("&m", ChatColor.STRIKETHROUGH + "");
        args[3] = args[3].replaceAll("&n", ChatColor.UNDERLINE + "");
        args[3] = args[3].replaceAll("&l", ChatColor.BOLD + "");
        args[3] = args[3].replaceAll("&o", ChatColor.ITALIC + "");
        args[3] = args[3].replaceAll("&r", ChatColor.RESET + "");
        // &p yields a plain space, which lets a one-word argument carry a name of several words.
        args[3] = args[3].replaceAll("&p", " ");
        // getItemMeta hands back a copy, so the new name only takes effect once it is written back
        // with setItemMeta.
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(args[3]);
        item.setItemMeta(im);
        // addItem returns whatever did not fit; that result is not used here, and the sender gets
        // no confirmation.
        targetPlayer.getInventory().addItem(item);
        return true;
      }
      // Five or more arguments end here, with no reply and no item.
      return true;
    }

    // Returning false makes Bukkit send the command's usage message.
    return false;
  }

}
