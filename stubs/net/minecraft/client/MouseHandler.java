// Stand-in for the game's mouse handler.
package net.minecraft.client;

public class MouseHandler {
    double x;
    double y;

    public double m_91589_() {
        return x;
    }

    public double m_91594_() {
        return y;
    }
}
