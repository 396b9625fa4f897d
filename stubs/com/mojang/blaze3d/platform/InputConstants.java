// Stand-in for Minecraft 1.21.4: key codes (GLFW's numbers).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_G = 71;
    public static final int KEY_R = 82;
    public static final int KEY_ESCAPE = 256;
    public static final int KEY_BACKSPACE = 259;

    public enum Type {
        KEYSYM
    }
}
