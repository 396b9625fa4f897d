// Stand-in for the Minecraft 1.21.4 client: renders nothing and opens no window. tick, pressKey and
// renderFrame do the host's part; the last frame's boxes and screen text stay where a run can read
// them.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    /** The window's size in GUI units (854 x 480 at GUI scale 2). */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    /** What the open screen drew in the last frame. */
    public GuiGraphics gui = new GuiGraphics();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final Camera camera = new Camera();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public RenderBuffers renderBuffers() {
        return renderBuffers;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }

    /** Host: one client tick. */
    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    /** Host: a key press goes to the open screen and to the key mappings. */
    public void pressKey(int key) {
        if (screen != null) {
            screen.keyPressed(key, 0, 0);
        }
        KeyMapping.click(key);
    }

    /** Host: one frame. The level's render stages go to the game bus, then the open screen draws. */
    public void renderFrame() {
        renderBuffers.bufferSource().drawn.clear();
        if (level != null && player != null) {
            camera.setPosition(player.position());
            for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
                NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new PoseStack(), camera));
            }
        }
        gui = new GuiGraphics();
        if (screen != null) {
            screen.render(gui, -1, -1, 0f);
        }
    }
}
