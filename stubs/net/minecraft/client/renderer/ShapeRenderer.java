// Stand-in for Minecraft 1.21.4: writes line shapes into a buffer.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class ShapeRenderer {
    public static void renderLineBox(PoseStack poseStack, VertexConsumer buffer, AABB box, float red, float green,
            float blue, float alpha) {
        // Records the box instead of writing line vertices.
        buffer.boxes.add(new VertexConsumer.Box(poseStack.transform(box), red, green, blue, alpha));
    }
}
