package com.eldelin.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.eldelin.TestGame;
import com.eldelin.config.EldeLinConfig;
import com.mojang.blaze3d.vertex.VertexConsumer;
import example.RunClient;

import java.awt.Color;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

class ESPRendererTest {

    @Test
    void outlinesOnlyEnabledBlocksWithinTheDistance() throws Exception {
        Minecraft mc = TestGame.start();
        RunClient.place(mc.level, Blocks.CHEST, 3, 64, 2);
        RunClient.place(mc.level, Blocks.FURNACE, 2, 64, 4);
        RunClient.place(mc.level, Blocks.CHEST, -20, 63, 70);

        mc.renderFrame();
        List<VertexConsumer.Box> drawn = mc.renderBuffers().bufferSource().drawn;
        assertEquals(1, drawn.size());
        // The camera stands at the player, (0.5, 64, 0.5).
        assertEquals(new AABB(2.5, 0, 1.5, 3.5, 1, 2.5), drawn.get(0).box());
        Color color = EldeLinConfig.getBlockColor(Blocks.CHEST);
        assertEquals(color, new Color(drawn.get(0).red(), drawn.get(0).green(), drawn.get(0).blue()));

        EldeLinConfig.espEnabled = false;
        mc.renderFrame();
        assertEquals(List.of(), mc.renderBuffers().bufferSource().drawn);
    }
}
