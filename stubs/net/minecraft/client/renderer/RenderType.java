// Stand-in for Minecraft 1.21.4: a kind of geometry, each drawn from its own buffer.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LINES = new RenderType();

    public static RenderType lines() {
        return LINES;
    }
}
