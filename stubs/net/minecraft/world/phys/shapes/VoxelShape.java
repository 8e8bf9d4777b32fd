// Stand-in for Minecraft's VoxelShape: the points, in block units, that a shape holds.
package net.minecraft.world.phys.shapes;

public interface VoxelShape {
    boolean contains(double x, double y, double z);
}
