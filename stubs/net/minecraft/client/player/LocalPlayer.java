// Stand-in for Minecraft 1.21.4: the player, with the messages shown to it.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer {
    /** Messages shown above the hotbar, and in the chat, oldest first. */
    public final List<Component> actionBar = new ArrayList<>();
    public final List<Component> chat = new ArrayList<>();
    private final Vec3 position;

    public LocalPlayer(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        (actionBar ? this.actionBar : chat).add(message);
    }
}
