// Stand-in for Minecraft 1.21.4: a block. Its name is made from its registry id, so
// "minecraft:trapped_chest" reads "Trapped Chest".
package net.minecraft.world.level.block;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Component getName() {
        String path = BuiltInRegistries.BLOCK.getKey(this).getPath();
        return Component.literal(Arrays.stream(path.split("_"))
                .map(word -> word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" ")));
    }
}
