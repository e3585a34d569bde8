// Stand-in for the Bukkit API: a handful of materials with their numeric item ids.
package org.bukkit;

public enum Material {
    STONE(1), DIRT(3), BOW(261), DIAMOND(264), IRON_SWORD(267), DIAMOND_SWORD(276);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
