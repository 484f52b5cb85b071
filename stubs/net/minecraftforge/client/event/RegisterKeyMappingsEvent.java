// Stand-in for the loader's key registration event.
package net.minecraftforge.client.event;

import java.util.List;

import net.minecraft.client.KeyMapping;

/**
 * Appends registered keys to the caller's list.
 */
public class RegisterKeyMappingsEvent {
    private final List<KeyMapping> keys;

    public RegisterKeyMappingsEvent(List<KeyMapping> keys) {
        this.keys = keys;
    }

    public void register(KeyMapping key) {
        keys.add(key);
    }
}
