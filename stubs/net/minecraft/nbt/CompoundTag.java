// Stand-in for Minecraft's CompoundTag: named strings, ints and compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128425_(String key, int type) {
        Object tag = tags.get(key);
        return tag != null && (tag instanceof CompoundTag ? 10 : tag instanceof String ? 8 : 3) == type;
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public void m_128365_(String key, CompoundTag tag) {
        tags.put(key, tag);
    }

    public void m_128359_(String key, String value) {
        tags.put(key, value);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof String value ? value : "";
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof Integer value ? value : 0;
    }

    /**
     * Prints Java's map form with key=value, not the SNBT text Minecraft's CompoundTag gives.
     */
    @Override
    public String toString() {
        return tags.toString();
    }
}
