/*
 * Runs the /cngive command: only a player holding the use permission may gift, and only with four
 * or five arguments. newItem turns the id and amount into a stack, the name gets its & codes
 * turned into chat formatting, and a fifth argument becomes a single lore line with those codes
 * stripped. The stack goes into the target's inventory only if that player is online. Every cngive
 * call returns true, so the server never prints its own usage text; other commands return false.
 */
package com.torneren.customnamegift.commands;

import com.torneren.customnamegift.CustomNameGift;

import java.util.ArrayList;
import java.util.List;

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
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Case-insensitive, so "/CNGIVE" is handled too.
		if (command.getName().equalsIgnoreCase("cngive")) {
			// Console and other non-player senders stop here, which keeps the cast below valid.
			if (!(sender instanceof Player)) {
				sender.sendMessage("Your not an player!");
				return true;
			}
			Player player = (Player) sender;
			if (player.hasPermission("customitemgift.use")) {
				// Zero to three arguments all get the same usage reply; six or more match no
				// branch and end silently.
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "[Custom Item Gift] " + ChatColor.WHITE + "Not enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>");
				} else if (args.length == 1) {
					player.sendMessage(ChatColor.RED + "[Custom Item Gift] " + ChatColor.WHITE + "Not enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>");
				} else if (args.length == 2) {
					player.sendMessage(ChatColor.RED + "[Custom Item Gift] " + ChatColor.WHITE + "Not enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>");
				} else if (args.length == 3) {
					player.sendMessage(ChatColor.RED + "[Custom Item Gift] " + ChatColor.WHITE + "Not enough arguments! Correct usage: /cngive <player> <itemId> <amount> <name>");
				} else if (args.length == 4) {
					// Null when no online player matches args[0]; that is checked only after the
					// name is processed.
					Player targetPlayer = player.getServer().getPlayer(args[0]);
					// The stack is built before the online check. An item id or amount that is not a
					// number, or an item id that matches no material, gets a reply and gives nothing.
					ItemStack item = newItem(player, args);
					if (item == null) {
						return true;
					}
					// replaceAll takes a regex, but "&" plus a lowercase letter or digit has no
					// special meaning, so each pattern matches literally. Only lowercase codes are
					// translated: "&4Dark&pBlade" becomes dark red "Dark Blade", while "&C" is
					// left as typed. "&p" stands in for a space, since a space would split the
					// name into separate arguments.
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
					args[3] = args[3].replaceAll("&p", " ");
					// The stack built above is simply dropped when the target is offline.
					if (targetPlayer == null) {
						sender.sendMessage(ChatColor.RED + "[Custom Item Gift] " + ChatColor.WHITE + "Player " + ChatColor.YELLOW + args[0] + ChatColor.WHITE + " is not online!");
						return true;
					} else {
						// The name is set on the meta and the meta written back to the stack
						// before the stack is handed over.
						ItemMeta im = item.getItemMeta();
						im.setDisplayName(args[3]);
						item.setItemMeta(im);
						targetPlayer.getInventory().addItem(item);
					}

				} else if (args.length == 5) {
					// Same steps as the four-argument branch, plus a lore line from args[4].
					Player targetPlayer = player.getServer().getPlayer(args[0]);
					ItemStack item = newItem(player, args);
					if (item == null) {
						return true;
					}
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
					args[3] = args[3].replaceAll("&p", " ");
					// In the lore the codes are removed rather than translated, but "&p" still
					// becomes a space: "&aGift&pfrom&pme" turns into plain "Gift from me".
					args[4] = args[4].replaceAll("&0", "");
					args[4] = args[4].replaceAll("&1", "");
					args[4] = args[4].replaceAll("&2", "");
					args[4] = args[4].replaceAll("&3", "");
					args[4] = args[4].replaceAll("&4", "");
					args[4] = args[4].replaceAll("&5", "");
					args[4] = args[4].replaceAll("&6", "");
					args[4] = args[4].replaceAll("&7", "");
					args[4] = args[4].replaceAll("&8", "");
					args[4] = args[4].replaceAll("&9", "");
					args[4] = args[4].replaceAll("&a", "");
					args[4] = args[4].replaceAll("&b", "");
					args[4] = args[4].replaceAll("&c", "");
					args[4] = args[4].replaceAll("&d", "");
					args[4] = args[4].replaceAll("&e", "");
					args[4] = args[4].replaceAll("&f", "");
					args[4] = args[4].replaceAll("&k", "");
					args[4] = args[4].replaceAll("&m", "");
					args[4] = args[4].replaceAll("&n", "");
					args[4] = args[4].replaceAll("&l", "");
					args[4] = args[4].replaceAll("&o", "");
					args[4] = args[4].replaceAll("&r", "");
					args[4] = args[4].replaceAll("&p", " ");

					if (targetPlayer == null) {
						sender.sendMessage(ChatColor.RED + "[Custom Item Gift] " + ChatColor.WHITE + "Player " + ChatColor.YELLOW + args[0] + ChatColor.WHITE + " is not online!");
						return true;
					} else {
						ItemMeta im = item.getItemMeta();
						im.setDisplayName(args[3]);
						// The lore list holds exactly one line.
						List<String> lore = new ArrayList<String>();
						lore.add(args[4]);
						im.setLore(lore);
						item.setItemMeta(im);
						targetPlayer.getInventory().addItem(item);
					}
					
				}
			} else {
				// Sent when the player lacks "customitemgift.use"; the method still returns true.
				player.sendMessage(ChatColor.RED + "You have not enough permissions!");
			}
			return true;
		}

		return false;
	}

	/**
	 * Builds the stack of args[2] items with id args[1], or tells the player why it can't and
	 * returns null.
	 */
	private ItemStack newItem(Player player, String[] args) {
		try {
			// Both parses sit in the try, so an id like "abc" or an amount like "x" gets the "must
			// be numbers" reply. The id is looked up before the amount is parsed, so an unknown id
			// is reported even when the amount is also bad.
			Material material = Material.getMaterial(Integer.parseInt(args[1]));
			if (material == null) {
				player.sendMessage(ChatColor.RED + "[Custom Item Gift] " + ChatColor.WHITE + "Item id " + ChatColor.YELLOW + args[1] + ChatColor.WHITE + " is unknown!");
				return null;
			}
			// The parsed amount is passed to the stack as given.
			return new ItemStack(material, Integer.parseInt(args[2]));
		} catch (NumberFormatException e) {
			player.sendMessage(ChatColor.RED + "[Custom Item Gift] " + ChatColor.WHITE + "Item id and amount must be numbers!");
			return null;
		}
	}
}
