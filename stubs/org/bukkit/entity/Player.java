// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private double health = 20;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void damage(double amount) {
        health -= amount;
    }

    public double getHealth() {
        return health;
    }

    /**
     * Any value is stored here, while Bukkit's setHealth throws IllegalArgumentException outside
     * zero to the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }
}
