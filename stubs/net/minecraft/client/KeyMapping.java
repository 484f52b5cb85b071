// Stand-in for the game's key binding.
package net.minecraft.client;

public class KeyMapping {
    final int key;
    int clicks;
    boolean down;

    /**
     * Name and category are dropped here, unlike the game's key binding, which keeps both.
     */
    public KeyMapping(String name, int key, String category) {
        this.key = key;
    }

    public boolean m_90859_() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    public boolean m_90857_() {
        return down;
    }
}
