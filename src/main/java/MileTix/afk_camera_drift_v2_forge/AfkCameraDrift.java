/*
 * Forge mod entry class: it defines the mod id that the client event subscribers reuse, registers
 * the instance on the Forge event bus and logs a load message.
 */
package MileTix.afk_camera_drift_v2_forge;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod("afk_camera_drift")
public class AfkCameraDrift {
    public static final String MODID = "afk_camera_drift";
    public static final Logger LOGGER = LogUtils.getLogger();

    public AfkCameraDrift() {
        MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("AFK Camera Drift (Forge) by ExampleDev z Sample Studio załadowany!");
    }
}
