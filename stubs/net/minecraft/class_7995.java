// Stand-in for the game's id-to-value lookups, written from the mod's calls.
package net.minecraft;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public final class class_7995 {
    private class_7995() {
    }

    public enum class_7996 {
        /** An id out of range wraps around. */
        field_41665
    }

    /** Values are looked up by their ids, which must run from 0 to one less than their count. */
    public static <T> IntFunction<T> method_47914(ToIntFunction<T> idGetter, T[] values, class_7996 outOfBounds) {
        Object[] byId = new Object[values.length];
        for (T value : values) {
            byId[idGetter.applyAsInt(value)] = value;
        }
        @SuppressWarnings("unchecked")
        IntFunction<T> lookup = id -> (T) byId[Math.floorMod(id, byId.length)];
        return lookup;
    }
}
