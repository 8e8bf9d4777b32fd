// Stand-in for Minecraft's SpawnPlacements.
package net.minecraft.world.entity;

public class SpawnPlacements {
    public enum Type {
        ON_GROUND, NO_RESTRICTIONS
    }
}
