/*
 * Mutable settings with built-in defaults; ClientEvents reads and flips them through
 * ConfigManager, and the messages carry section-sign formatting codes.
 */
package MileTix.afk_camera_drift_v2_forge.config;

public class AfkCameraConfig {
    public boolean modEnabled = true;
    /**
     * Multiplied by 20 into ticks, so the default of 60 means 1200.
     */
    public int idleTimeoutSeconds = 60;
    public boolean showSleepMessage = true;
    public String sleepMessage = "§8[§bAFK Camera§8] §7You fall asleep...";
    public boolean showWakeUpMessage = true;
    public String wakeUpMessage = "§8[§bAFK Camera§8] §7You wake up..";
    public String toggleOnMessage = "§8[§bAFK Camera§8] §7Mod is now: §aON";
    public String toggleOffMessage = "§8[§bAFK Camera§8] §7Mod is now: §cOFF";
    public String forceAfkMessage = "§8[§bAFK Camera§8] §eForced AFK mode!";
}
