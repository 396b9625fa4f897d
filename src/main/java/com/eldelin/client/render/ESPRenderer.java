package com.eldelin.client.render;

import com.eldelin.config.EldeLinConfig;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.ShapeRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/**
 * Outlines the enabled storage blocks near the player
 */
public class ESPRenderer {

    /**
     * Runs at every render stage of each frame; only the stage after translucent blocks draws.
     */
    @SubscribeEvent
    public void onRenderLevelStage(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS || !EldeLinConfig.espEnabled)
            return;

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null)
            return;

        BlockPos playerPos = mc.player.blockPosition();
        double maxDistanceSq = (double) EldeLinConfig.renderDistance * EldeLinConfig.renderDistance;
        // Every chunk that can hold a block within the render distance.
        int chunkRadius = (EldeLinConfig.renderDistance >> 4) + 1;
        int playerChunkX = playerPos.getX() >> 4;
        int playerChunkZ = playerPos.getZ() >> 4;

        PoseStack poseStack = event.getPoseStack();
        Vec3 camera = event.getCamera().getPosition();
        MultiBufferSource.BufferSource buffers = mc.renderBuffers().bufferSource();
        VertexConsumer lines = buffers.getBuffer(RenderType.lines());

        // Boxes are given in world coordinates, so the pose is moved by the camera position.
        poseStack.pushPose();
        poseStack.translate(-camera.x, -camera.y, -camera.z);

        for (int chunkX = playerChunkX - chunkRadius; chunkX <= playerChunkX + chunkRadius; chunkX++) {
            for (int chunkZ = playerChunkZ - chunkRadius; chunkZ <= playerChunkZ + chunkRadius; chunkZ++) {
                for (BlockEntity blockEntity : mc.level.getChunk(chunkX, chunkZ).getBlockEntities().values()) {
                    BlockPos pos = blockEntity.getBlockPos();
                    Block block = blockEntity.getBlockState().getBlock();
                    if (pos.distSqr(playerPos) > maxDistanceSq || !EldeLinConfig.isBlockEnabled(block))
                        continue;

                    Color color = EldeLinConfig.getBlockColor(block);
                    ShapeRenderer.renderLineBox(poseStack, lines, new AABB(pos),
                            color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f, 1.0f);
                }
            }
        }

        poseStack.popPose();
        buffers.endBatch(RenderType.lines());
    }
}
