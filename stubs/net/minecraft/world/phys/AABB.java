// Stand-in for Minecraft 1.21.4: an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    /** The box of the block at pos. */
    public AABB(BlockPos pos) {
        this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    public AABB move(double x, double y, double z) {
        return new AABB(minX + x, minY + y, minZ + z, maxX + x, maxY + y, maxZ + z);
    }

    @Override
    public String toString() {
        return String.format("[%.1f, %.1f, %.1f] -> [%.1f, %.1f, %.1f]", minX, minY, minZ, maxX, maxY, maxZ);
    }
}
