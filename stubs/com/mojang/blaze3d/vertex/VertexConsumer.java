// Stand-in for Minecraft 1.21.4: a buffer that keeps the line boxes written to it, each with its
// colour, until the buffer source draws them.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

public class VertexConsumer {
    public final List<Box> boxes = new ArrayList<>();

    public record Box(AABB box, float red, float green, float blue, float alpha) {
        @Override
        public String toString() {
            return String.format("%s rgb(%d, %d, %d)", box, Math.round(red * 255), Math.round(green * 255),
                    Math.round(blue * 255));
        }
    }
}
