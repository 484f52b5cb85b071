package MileTix.afk_camera_drift_v2_forge;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ClientEventsTest {
    @TempDir
    Path gameDir;

    private String run(String... commands) throws Exception {
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.Minecraft")
                .directory(gameDir.toFile()).redirectErrorStream(true).start();
        client.getOutputStream().write((String.join("\n", commands) + "\n").getBytes());
        // Closing the input ends the client's read loop, so the process exits; without it waitFor
        // would block.
        client.getOutputStream().close();
        String output = new String(client.getInputStream().readAllBytes());
        assertEquals(0, client.waitFor(), output);
        return output;
    }

    private Path config() {
        return gameDir.resolve("config/afk_camera_drift.json");
    }

    private static void assertAfter(String output, String marker, String text) {
        // Both markers are found by first occurrence, and a missing text gives -1, which fails the
        // comparison.
        assertTrue(output.indexOf(text) > output.indexOf(marker) && output.contains(marker), output);
    }

    @Test
    void loadLogsItsLineAndWritesTheDefaultConfig() throws Exception {
        assertTrue(run().contains("AFK Camera Drift (Forge)"));
        assertTrue(Files.readString(config()).contains("\"idleTimeoutSeconds\": 60"));
    }

    @Test
    void idleTimeoutPutsThePlayerToSleepNotATickEarlier() throws Exception {
        // After 1199 ticks the look must still show an untouched camera, and the 1200th tick must
        // bring the sleep message.
        assertAfter(run("tick 1199", "look", "tick 1"), "yaw 0.0 pitch 0.0", "You fall asleep");
    }

    @Test
    void cameraDriftsWhileAfk() throws Exception {
        String output = run("tick 1300", "look");
        // Both angles must have moved, so neither "yaw 0.0 " nor a trailing "pitch 0.0" may
        // appear.
        assertFalse(output.contains("yaw 0.0 ") || output.contains("pitch 0.0\n"), output);
    }

    @Test
    void mouseMoveAndHeldMovementKeyWakeThePlayer() throws Exception {
        String output = run("tick 1200", "mouse 5 5", "tick 1", "tick 1200", "hold W", "tick 1");
        // Two wake-ups, one from the mouse move and one from held W, split the output into three
        // pieces.
        assertEquals(3, output.split("You wake up").length, output);
    }

    @Test
    void toggleKeySwitchesTheModAndSavesIt() throws Exception {
        String output = run("press V", "tick 1300");
        assertTrue(output.contains("Mod is now: §cOFF") && !output.contains("You fall asleep"), output);
        assertTrue(Files.readString(config()).contains("\"modEnabled\": false"));
        // This second run reuses the saved file with the mod off, so pressing V turns it back on.
        assertTrue(run("press V", "tick 1").contains("Mod is now: §aON"));
    }

    @Test
    void forceAfkKeyStartsAfkAtOnceAndIgnoresInputForTenTicks() throws Exception {
        // The second B press, the mouse move and held W all fall inside the ten ticks, so only one
        // "Forced AFK" and no wake-up before the look are expected; the wake-up follows on the
        // next tick. The final V then B checks that B forces nothing while the mod is off.
        String output = run("press B", "tick 1", "press B", "mouse 5 5", "hold W", "tick 9", "look", "tick 1",
                "release W", "press V", "press B", "tick 1");
        assertEquals(2, output.split("Forced AFK").length, output);
        assertAfter(output, "yaw ", "You wake up");
    }

    @Test
    void configEditsAreReadAndBadFilesFallBackToDefaults() throws Exception {
        Files.createDirectories(config().getParent());
        Files.writeString(config(), "{\"idleTimeoutSeconds\": 1, \"sleepMessage\": \"zzz\"}");
        assertTrue(run("tick 20").contains("zzz"));
        // An empty file and malformed JSON must each log a read error and still fall asleep after
        // 1200 ticks, which is the default 60 seconds.
        for (String bad : new String[] {"", "{\"idleTimeoutSeconds\": oops}"}) {
            Files.writeString(config(), bad);
            assertAfter(run("tick 1200"), "Could not read", "You fall asleep");
        }
    }
}
