// Stand-in for Minecraft 1.21.4: a stack of one block's item.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemStack {
    public ItemStack(Block block) {
    }
}
