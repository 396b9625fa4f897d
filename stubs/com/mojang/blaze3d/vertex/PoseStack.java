// Stand-in for Minecraft 1.21.4: a stack of poses, here translations only.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.world.phys.AABB;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[3]);
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        poses.pop();
    }

    public void translate(double x, double y, double z) {
        double[] pose = poses.peek();
        pose[0] += x;
        pose[1] += y;
        pose[2] += z;
    }

    /** Stand-in only: the box as the current pose places it. */
    public AABB transform(AABB box) {
        double[] pose = poses.peek();
        return box.move(pose[0], pose[1], pose[2]);
    }
}
