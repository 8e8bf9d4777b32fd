// Stand-in for Minecraft's Direction and its axes.
package net.minecraft.core;

import java.util.List;

public enum Direction {
    DOWN(Axis.Y), UP(Axis.Y), NORTH(Axis.Z), SOUTH(Axis.Z), WEST(Axis.X), EAST(Axis.X);

    private static final Direction[] CLOCKWISE = {NORTH, EAST, SOUTH, WEST};
    private final Axis axis;

    Direction(Axis axis) {
        this.axis = axis;
    }

    public Axis m_122434_() {
        return axis;
    }

    /** getClockWise(): the next horizontal direction, turning right. */
    public Direction m_122427_() {
        return CLOCKWISE[(List.of(CLOCKWISE).indexOf(this) + 1) % 4];
    }

    public enum Axis {
        X, Y, Z;

        public boolean m_122479_() {
            return this != Y;
        }
    }
}
