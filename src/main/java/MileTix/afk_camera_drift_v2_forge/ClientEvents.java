/*
 * Detects an idle client and drifts two view angles while idle. On the mod bus it loads settings
 * at client setup and creates two key mappings. On the Forge bus it works at the END phase of each
 * client tick: it handles toggle and force presses, then, if enabled, checks mouse position and
 * eight held keys for action, counts idle ticks up to idleTimeoutSeconds × 20 and, while AFK, adds
 * small sine and cosine offsets. All idle state lives in static fields, and onKeyRegister must run
 * before ticks arrive, since onClientTick dereferences both mappings.
 */
package MileTix.afk_camera_drift_v2_forge;

import MileTix.afk_camera_drift_v2_forge.config.ConfigManager;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

public class ClientEvents {

    // Ta klasa statyczna odpowiada za rejestrację skrótów na szynie zdarzeń moda.
    @Mod.EventBusSubscriber(modid = AfkCameraDrift.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ModEventBusEvents {

        /**
         * Assigned only in onKeyRegister and null until then.
         */
        public static KeyMapping toggleKeyBinding;
        public static KeyMapping forceAfkKeyBinding;

        // Ten event jest wywoływany po załadowaniu klienta. Jest to idealny moment, aby wczytać konfigurację.
        @SubscribeEvent
        public static void onClientSetup(final FMLClientSetupEvent event) {
            // Runs once at client setup, so later ticks read loaded settings through getConfig.
            ConfigManager.loadConfig();
        }

        // Ten event jest dedykowany do rejestracji skrótów.
        @SubscribeEvent
        public static void onKeyRegister(final RegisterKeyMappingsEvent event) {
            // Both mappings share one category; V and B are only default keys.
            toggleKeyBinding = new KeyMapping(
                    "key.afk_camera_drift.toggle",
                    GLFW.GLFW_KEY_V,
                    "category.afk_camera_drift.main"
            );

            forceAfkKeyBinding = new KeyMapping(
                    "key.afk_camera_drift.force",
                    GLFW.GLFW_KEY_B,
                    "category.afk_camera_drift.main"
            );

            // Przekaż zarejestrowane skróty do Forge
            event.register(toggleKeyBinding);
            event.register(forceAfkKeyBinding);
        }
    }

    // Ta klasa statyczna odpowiada za obsługę tików gry i logikę AFK na standardowej szynie Forge.
    @Mod.EventBusSubscriber(modid = AfkCameraDrift.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ForgeEventBusEvents {

        /**
         * idleTicks counts ticks without action, isAFK marks drift mode, lastMouseX/Y keep the
         * pointer values last seen, driftTime is the oscillation phase and forceAfkCooldown counts
         * ticks during which input is not compared.
         */
        private static int idleTicks = 0;
        private static boolean isAFK = false;
        private static double lastMouseX = 0;
        private static double lastMouseY = 0;
        private static float driftTime = 0.0f;
        private static int forceAfkCooldown = 0;

        @SubscribeEvent
        public static void onClientTick(final TickEvent.ClientTickEvent event) {
            // Upewnij się, że kod wykonuje się tylko raz na tick gry, na końcu ticka.
            if (event.phase != TickEvent.Phase.END) {
                return;
            }

            Minecraft client = Minecraft.m_91087_();
            // Every branch below calls methods on f_91074_, so the whole tick is skipped while it
            // is null.
            if (client.f_91074_ == null) return;

            // Obsługa klawiszy
            while (ModEventBusEvents.toggleKeyBinding.m_90859_()) {
                ConfigManager.getConfig().modEnabled = !ConfigManager.getConfig().modEnabled;
                ConfigManager.saveConfig();

                String msg = ConfigManager.getConfig().modEnabled
                        ? ConfigManager.getConfig().toggleOnMessage
                        : ConfigManager.getConfig().toggleOffMessage;

                client.f_91074_.m_5661_(Component.m_237113_(msg), false);

                // Switching off clears AFK state, so re-enabling restarts the idle count instead
                // of resuming drift.
                if (!ConfigManager.getConfig().modEnabled) {
                    resetAFK();
                }
            }

            while (ModEventBusEvents.forceAfkKeyBinding.m_90859_()) {
                if (ConfigManager.getConfig().modEnabled && !isAFK) {
                    isAFK = true;
                    driftTime = 0.0f;
                    // idleTicks is set as if the full wait had passed, e.g. 1200 for the default
                    // 60 seconds.
                    idleTicks = ConfigManager.getConfig().idleTimeoutSeconds * 20;
                    // For the next 10 ticks input is not compared, so activity right after the
                    // press does not end forced AFK at once.
                    forceAfkCooldown = 10; // Krótkie opóźnienie
                    client.f_91074_.m_5661_(Component.m_237113_(ConfigManager.getConfig().forceAfkMessage), false);
                }
            }

            // The key handling above runs even while disabled, which is what lets the toggle key
            // turn the mod back on.
            if (!ConfigManager.getConfig().modEnabled) {
                return;
            }

            // The baseline follows the pointer during the cooldown, so movement in that window is
            // not counted once comparison resumes.
            if (forceAfkCooldown > 0) {
                forceAfkCooldown--;
                lastMouseX = client.f_91067_.m_91589_();
                lastMouseY = client.f_91067_.m_91594_();
            } else {
                boolean actionDetected = false;
                double currentMouseX = client.f_91067_.m_91589_();
                double currentMouseY = client.f_91067_.m_91594_();

                // Exact comparison: any change of either value since the previous check counts as
                // action.
                if (currentMouseX != lastMouseX || currentMouseY != lastMouseY) {
                    actionDetected = true;
                    lastMouseX = currentMouseX;
                    lastMouseY = currentMouseY;
                }

                // Any of these eight mappings returning true from m_90857_ also counts.
                if (client.f_91066_.f_92085_.m_90857_() || client.f_91066_.f_92087_.m_90857_() ||
                        client.f_91066_.f_92086_.m_90857_() || client.f_91066_.f_92088_.m_90857_() ||
                        client.f_91066_.f_92089_.m_90857_() || client.f_91066_.f_92090_.m_90857_() ||
                        client.f_91066_.f_92096_.m_90857_() || client.f_91066_.f_92095_.m_90857_()) {
                    actionDetected = true;
                }

                // Action wakes from AFK, with an optional message, and always zeroes the idle
                // count.
                if (actionDetected) {
                    if (isAFK) {
                        resetAFK();
                        if (ConfigManager.getConfig().showWakeUpMessage) {
                            client.f_91074_.m_5661_(Component.m_237113_(ConfigManager.getConfig().wakeUpMessage), false);
                        }
                    }
                    idleTicks = 0;
                }
            }

            // Example with 60 seconds: timeoutTicks is 1200, and because an action tick zeroes
            // idleTicks and then increments it here, AFK starts on the 1200th tick counting that
            // one. A timeout of 0 or less is met on the first counted tick.
            if (!isAFK) {
                idleTicks++;
                int timeoutTicks = ConfigManager.getConfig().idleTimeoutSeconds * 20;
                if (idleTicks >= timeoutTicks) {
                    isAFK = true;
                    driftTime = 0.0f;
                    if (ConfigManager.getConfig().showSleepMessage) {
                        client.f_91074_.m_5661_(Component.m_237113_(ConfigManager.getConfig().sleepMessage), false);
                    }
                }
            }

            // driftTime grows 0.03 per tick, so the sine repeats about every 209 ticks; at
            // driftTime 0.03, yawOffset is about 0.0045 and pitchOffset about 0.1. Offsets are
            // added to the current values each tick, so the totals swing back and forth rather
            // than growing steadily.
            if (isAFK) {
                driftTime += 0.03f;
                float yawOffset = (float) Math.sin(driftTime) * 0.15f;
                float pitchOffset = (float) Math.cos(driftTime * 0.7f) * 0.1f;

                client.f_91074_.m_146922_(client.f_91074_.m_146908_() + yawOffset);
                client.f_91074_.m_146926_(client.f_91074_.m_146909_() + pitchOffset);
            }
        }

        /**
         * Only the three AFK fields are cleared; the mouse baseline and the cooldown keep their
         * values.
         */
        private static void resetAFK() {
            isAFK = false;
            idleTicks = 0;
            driftTime = 0.0f;
        }
    }
}
