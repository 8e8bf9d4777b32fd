// Stand-in for Minecraft's Shapes: boxes, and shapes joined by a BooleanOp.
package net.minecraft.world.phys.shapes;

public class Shapes {
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return (x, y, z) -> x >= x1 && x < x2 && y >= y1 && y < y2 && z >= z1 && z < z2;
    }

    public static VoxelShape m_83113_(VoxelShape first, VoxelShape second, BooleanOp op) {
        return (x, y, z) -> op.m_82701_(first.contains(x, y, z), second.contains(x, y, z));
    }
}
