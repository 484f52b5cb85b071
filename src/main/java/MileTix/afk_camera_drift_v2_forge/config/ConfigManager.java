/*
 * Keeps one shared AfkCameraConfig, which starts as the defaults, and moves it to and from a
 * pretty-printed JSON file that Gson reads and writes under config/, resolved against the working
 * directory. loadConfig swaps in a new instance only after a non-null parse, and saveConfig writes
 * whichever instance is current, so a reference taken from getConfig before a load can go stale.
 */
package MileTix.afk_camera_drift_v2_forge.config;

import MileTix.afk_camera_drift_v2_forge.AfkCameraDrift;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

public class ConfigManager {
    private static final Path CONFIG_FILE = Path.of("config", "afk_camera_drift.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static AfkCameraConfig config = new AfkCameraConfig();

    public static AfkCameraConfig getConfig() {
        return config;
    }

    // A missing file is written with the defaults; an empty or broken one leaves them in use.
    public static void loadConfig() {
        if (Files.notExists(CONFIG_FILE)) {
            saveConfig();
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            // Gson gives null for an empty file; requireNonNull turns that into an exception, so
            // the catch keeps the current config instead of storing null.
            config = Objects.requireNonNull(GSON.fromJson(reader, AfkCameraConfig.class), "empty file");
        } catch (IOException | RuntimeException e) {
            AfkCameraDrift.LOGGER.error("Could not read {}, using the defaults", CONFIG_FILE, e);
        }
    }

    public static void saveConfig() {
        try {
            // Creating the config folder first lets the very first save work in a fresh game
            // directory.
            Files.createDirectories(CONFIG_FILE.getParent());
            Files.writeString(CONFIG_FILE, GSON.toJson(config));
        } catch (IOException e) {
            AfkCameraDrift.LOGGER.error("Could not save {}", CONFIG_FILE, e);
        }
    }
}
