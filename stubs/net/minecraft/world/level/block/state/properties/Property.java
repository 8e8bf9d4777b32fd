// Stand-in for Minecraft's Property: equal by name and value type.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected Property(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = values;
    }

    public List<T> m_6908_() {
        return values;
    }

    @Override
    public boolean equals(Object other) {
        // Ignores the values, which Minecraft's enum-based properties also compare.
        return other instanceof Property<?> property && name.equals(property.name) && type == property.type;
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + type.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
