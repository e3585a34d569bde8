// Stand-in for the Bukkit API: a stack of one material with its meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount) {
        this.type = Objects.requireNonNull(type, "Material cannot be null");
        this.amount = amount;
    }

    /**
     * Returns the stored meta itself, where Bukkit returns a copy that needs setItemMeta.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return amount + " " + type + " \"" + meta.getDisplayName() + "\" lore " + meta.getLore();
    }
}
