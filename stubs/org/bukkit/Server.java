// Stand-in for the Bukkit server: starts the plugin that plugin.yml names, runs typed commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, CommandSender> players = new HashMap<>();
    private final JavaPlugin plugin;

    public Server(File dataFolder, String... playerNames) throws Exception {
        for (String name : playerNames) {
            players.put(name, new Player(name));
        }
        String main = new Yaml().<Map<String, String>>load(getClass().getResourceAsStream("/plugin.yml")).get("main");
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder);
        plugin.onEnable();
    }

    public Player getPlayer(String name) {
        // This is an exact, case-sensitive lookup that gives null for unknown names, whereas
        // Bukkit's getPlayer also accepts a case-insensitive name prefix.
        return (Player) players.get(name);
    }

    public void dispatch(String line) {
        String[] words = line.split(" +");
        CommandSender sender = players.getOrDefault(words[0], () -> words[0]);
        String command = words[1].substring(1);
        plugin.onCommand(sender, () -> command, command, Arrays.copyOfRange(words, 2, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins/PokeAPlayer"), args);
        new Scanner(System.in).useDelimiter("\n+").forEachRemaining(server::dispatch);
    }
}
