// Stand-in game client; main() also does the loader's part, then reads commands.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final LocalPlayer f_91074_ = new LocalPlayer();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final Options f_91066_ = new Options();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public static void main(String[] args) throws Exception {
        var keys = new ArrayList<KeyMapping>();
        for (Field option : Options.class.getFields()) {
            keys.add((KeyMapping) option.get(INSTANCE.f_91066_));
        }
        EventBus modBus = new EventBus();
        Path classes = Path.of(Minecraft.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(classes).filter(file -> file.toString().endsWith(".class")).toList()) {
            String name = classes.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
            Class<?> type = Class.forName(name, false, Minecraft.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
            var subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new RegisterKeyMappingsEvent(keys));
        modBus.post(new FMLClientSetupEvent());

        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "tick" -> {
                        for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
                            }
                        }
                    }
                    case "mouse" -> {
                        INSTANCE.f_91067_.x = Double.parseDouble(words[1]);
                        INSTANCE.f_91067_.y = Double.parseDouble(words[2]);
                    }
                    case "press", "hold", "release" -> {
                        int code = words[1].matches("[a-zA-Z]") ? Character.toUpperCase(words[1].charAt(0)) : Integer.parseInt(words[1]);
                        for (KeyMapping key : keys) {
                            if (key.key == code && words[0].equals("press")) {
                                // A press only adds a click here, while in the game a press also
                                // holds the key down until it is released.
                                key.clicks++;
                            } else if (key.key == code) {
                                key.down = words[0].equals("hold");
                            }
                        }
                    }
                    case "look" -> System.out.println("yaw " + INSTANCE.f_91074_.m_146908_() + " pitch " + INSTANCE.f_91074_.m_146909_());
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("Unknown command: " + line);
            }
        }
    }
}
