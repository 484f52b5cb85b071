// Stand-in for the game's player: chat lines go to standard output.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    private float yaw;
    private float pitch;

    public void m_5661_(Component message, boolean actionBar) {
        System.out.println(message.text());
    }

    public float m_146908_() {
        return yaw;
    }

    public void m_146922_(float yaw) {
        this.yaw = yaw;
    }

    public float m_146909_() {
        return pitch;
    }

    public void m_146926_(float pitch) {
        this.pitch = pitch;
    }
}
