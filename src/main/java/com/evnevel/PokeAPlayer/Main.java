/*
 * A Bukkit plugin that lets a player poke another online player by name, with an optional message.
 * The command handler checks a per-sender cooldown held in an in-memory map keyed by sender name,
 * records the new time, then applies a tiny hit for the hurt effect and restores the target's
 * health. The cooldown length in milliseconds comes from the plugin config, which onEnable
 * prepares.
 */
package com.evnevel.PokeAPlayer;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public void onEnable() {
        loadConfiguration();
        System.out.print("[PokeAPlayer] Poke A Player enabled!!");
        this.reloadConfig();

    }

    /**
     * Maps a sender name to the time in milliseconds of that sender's last accepted poke attempt;
     * entries are only overwritten, never removed.
     */
    public HashMap<String, Long> cooldown = new HashMap<>();

    public void loadConfiguration() {
        getConfig().options().copyDefaults(true);
        saveConfig();

        // The second copyDefaults and save write this 50000 ms (50 s) default into the config file
        // when the key is absent.
        getConfig().addDefault("cooldowntime", 50000);

        getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("poke")) {
            // With no arguments, console senders get no reply and players get the usage line.
            if (args.length == 0) {
                if (!(sender instanceof Player)) {
                    return true;
                }
                sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.YELLOW + "PokeAPlayer"
                        + ChatColor.BLUE + "]" + ChatColor.YELLOW + " Format: "
                        + ChatColor.RED + "/poke [player]");
                return true;
            } else if (cooldown.containsKey(sender.getName())
                    && System.currentTimeMillis() - cooldown.get(sender.getName()) <= this.getConfig()
                    .getInt("cooldowntime")) {
                // Reached when the time since the last stamp is at most cooldowntime. Elapsed/1000
                // is long division, so with 50000 ms and 12500 ms elapsed this shows 50 - 12 = 38
                // seconds.
                sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.YELLOW + "PokeAPlayer" + ChatColor.BLUE
                        + "]" + ChatColor.YELLOW + " Please wait another " + (this.getConfig()
                        .getInt("cooldowntime")/1000
                        - Math.round((System.currentTimeMillis() - cooldown.get(sender.getName()))/1000))
                        + " seconds left before poking " + args[0]);

            }else {
                    // The stamp comes before the player lookup, so naming an offline player also
                    // starts the cooldown.
                    cooldown.put(sender.getName(), System.currentTimeMillis());

                    Player target = getServer().getPlayer(args[0]);
                    if (target == null) {
                        sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.YELLOW + "PokeAPlayer "
                                + ChatColor.BLUE + "] " + args[0] + " is not online right now.");
                        return true;
                    }
                    StringBuilder message = new StringBuilder();
                    // Words after the target name are joined with spaces, and trim drops the
                    // trailing one; the message is empty when none is given.
                    for (int i = 1; i < args.length; i++) {
                        message.append(args[i] + " ");
                    }
                    String plrMessage = message.toString().trim();
                    // Tiny damage for the hurt effect; the health is given back below
                    double health = target.getHealth();
                    // The hit is skipped when health is 0.1 or less.
                    if (health > 0.1) {
                        target.damage(0.1);
                    }
                    sender.sendMessage(ChatColor.BLUE + "[" + ChatColor.YELLOW + "PokeAPlayer"
                            + ChatColor.BLUE + "]" + ChatColor.AQUA + " You have poked " + args[0]);
                    target.sendMessage(ChatColor.BLUE + "[" + ChatColor.YELLOW + "PokeAPlayer"
                            + ChatColor.BLUE + "]" + ChatColor.AQUA + " You have been poked by "
                            + sender.getName() + ChatColor.GOLD + " Message: " + plrMessage);
                    target.setHealth(health);

                return true;
            }
        }
        // Every path returns true, so Bukkit never prints the command's usage text.
        return true;

    }
}
