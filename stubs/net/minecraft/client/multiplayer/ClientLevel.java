// Stand-in for Minecraft 1.21.4: the client's level, its block entities held in chunks.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;

public class ClientLevel {
    private final Map<Long, LevelChunk> chunks = new HashMap<>();

    /** The chunk at these chunk coordinates; an empty one where none is loaded. */
    public LevelChunk getChunk(int chunkX, int chunkZ) {
        return chunks.getOrDefault(key(chunkX, chunkZ), new LevelChunk());
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        chunks.computeIfAbsent(key(pos.getX() >> 4, pos.getZ() >> 4), k -> new LevelChunk())
                .getBlockEntities().put(pos, blockEntity);
    }

    private static long key(int chunkX, int chunkZ) {
        return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
    }
}
