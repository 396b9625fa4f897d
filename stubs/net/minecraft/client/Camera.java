// Stand-in for Minecraft 1.21.4: the camera, placed at the player.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position = new Vec3(0, 0, 0);

    public Vec3 getPosition() {
        return position;
    }

    void setPosition(Vec3 position) {
        this.position = position;
    }
}
