// Stand-in for the Bukkit API: a sender, whose messages go to standard output.
package org.bukkit.command;

public interface CommandSender {
    String getName();

    default void sendMessage(String message) {
        System.out.println("[" + getName() + "] " + message);
    }
}
