// Stand-in for the game's key binding.
package net.minecraft.client;

public class KeyMapping {
    final int key;
    int clicks;
    boolean down;

    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public boolean m_90859_() {
        return clicks > 0 && clicks-- > 0;
    }

    public boolean m_90857_() {
        return down;
    }
}
