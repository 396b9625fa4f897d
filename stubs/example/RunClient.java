// Example, not part of the mod: does the game's part on the stand-in. It puts a player and a few
// storage blocks in the level, loads the mod as NeoForge's loader does, renders a frame, presses R
// and G, and prints what the game would show.
package example;

import com.eldelin.EldeLinMod;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class RunClient {

    /** Loads the mod as NeoForge's loader does: constructs it, then sets up the client. */
    public static void loadMod() {
        IEventBus modBus = BusBuilder.builder().build();
        new EldeLinMod(modBus);
        modBus.register(EldeLinMod.ClientModEvents.class);
        modBus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().options));
        modBus.post(new FMLClientSetupEvent());
    }

    public static void place(ClientLevel level, Block block, int x, int y, int z) {
        level.setBlockEntity(new BlockEntity(new BlockPos(x, y, z), block.defaultBlockState()));
    }

    public static void main(String[] args) {
        Minecraft mc = Minecraft.getInstance();
        mc.player = new LocalPlayer(0.5, 64, 0.5);
        mc.level = new ClientLevel();
        place(mc.level, Blocks.CHEST, 3, 64, 2);
        place(mc.level, Blocks.CHEST, -20, 63, 70);
        place(mc.level, Blocks.BARREL, 5, 65, -7);
        place(mc.level, Blocks.FURNACE, 2, 64, 4);
        loadMod();

        printFrame(mc);
        mc.pressKey(InputConstants.KEY_R);
        mc.tick();
        System.out.println("R pressed, action bar: " + mc.player.actionBar.get(mc.player.actionBar.size() - 1));
        printFrame(mc);
        mc.pressKey(InputConstants.KEY_R);
        mc.tick();
        System.out.println("R pressed, action bar: " + mc.player.actionBar.get(mc.player.actionBar.size() - 1));

        mc.pressKey(InputConstants.KEY_G);
        mc.tick();
        mc.renderFrame();
        System.out.println("G pressed, the screen shows:");
        // Text drawn at the same height makes one line.
        Map<Integer, StringJoiner> lines = new TreeMap<>();
        for (GuiGraphics.Text text : mc.gui.texts) {
            lines.computeIfAbsent(text.y(), y -> new StringJoiner("  ", "  ", "")).add(text.text());
        }
        lines.values().forEach(System.out::println);
    }

    private static void printFrame(Minecraft mc) {
        mc.renderFrame();
        System.out.println("Frame: " + mc.renderBuffers().bufferSource().drawn.size() + " boxes");
        mc.renderBuffers().bufferSource().drawn.forEach(box -> System.out.println("  " + box));
    }
}
