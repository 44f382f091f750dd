// Stand-in for the Bukkit API: chat colours, printed as codes.
package org.bukkit;

public enum ChatColor {
    BLUE, YELLOW, RED, AQUA, GOLD;

    @Override
    public String toString() {
        return "\u00a7" + "9ecb6".charAt(ordinal());
    }
}
