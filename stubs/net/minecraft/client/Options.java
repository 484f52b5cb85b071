// Stand-in for the game's options: the keys the mod watches.
package net.minecraft.client;

import static org.lwjgl.glfw.GLFW.*;

public class Options {
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", GLFW_KEY_W, "");
    public final KeyMapping f_92086_ = new KeyMapping("key.left", GLFW_KEY_A, "");
    public final KeyMapping f_92087_ = new KeyMapping("key.back", GLFW_KEY_S, "");
    public final KeyMapping f_92088_ = new KeyMapping("key.right", GLFW_KEY_D, "");
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", GLFW_KEY_SPACE, "");
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", GLFW_KEY_LEFT_SHIFT, "");
    /**
     * The game tags use and attack as mouse inputs; here they are bare button codes.
     */
    public final KeyMapping f_92095_ = new KeyMapping("key.use", GLFW_MOUSE_BUTTON_RIGHT, "");
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", GLFW_MOUSE_BUTTON_LEFT, "");
}
