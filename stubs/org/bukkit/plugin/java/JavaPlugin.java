// Stand-in for the Bukkit API: a plugin, with its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File configFile;
    private Config config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        return false;
    }

    public Server getServer() {
        return server;
    }

    public Config getConfig() {
        if (config == null) {
            config = new Config();
            try {
                if (configFile.length() > 0) {
                    // Only the file is read here, whereas Bukkit also loads the jar's bundled
                    // config.yml as defaults.
                    config.putAll(new Yaml().<Map<String, Object>>load(Files.readString(configFile.toPath())));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public void saveConfig() {
        Config config = getConfig();
        if (config.copyDefaults) {
            config.defaults.forEach(config::putIfAbsent);
        }
        configFile.getParentFile().mkdirs();
        try {
            Files.writeString(configFile.toPath(), new Yaml().dumpAsMap(config));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadConfig() {
        config = null;
    }

    public static class Config extends HashMap<String, Object> {
        private final Map<String, Object> defaults = new HashMap<>();
        private boolean copyDefaults;

        public Config options() {
            return this;
        }

        public void copyDefaults(boolean copyDefaults) {
            this.copyDefaults = copyDefaults;
        }

        public void addDefault(String path, Object value) {
            defaults.put(path, value);
        }

        public int getInt(String path) {
            // An absent path with no default unboxes null and throws NullPointerException, where
            // Bukkit's getInt returns 0.
            return (int) getOrDefault(path, defaults.get(path));
        }
    }
}
