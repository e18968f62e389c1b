/*
 * Lists the selectable timer display formats, each pairing a numeric id, a translation key, a
 * four-value format pattern and a width. The numeric ids map back to constants through a lookup
 * built once from values(), and TimeData.formatForDisplay fills the chosen pattern.
 */
package com.dalleno.lhb_stats;

import java.util.function.IntFunction;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_7291;
import net.minecraft.class_7995;

@Environment(EnvType.CLIENT)
public enum TimerFormats implements class_7291 {
    SHORT(0, "hp_stats.options.timer_formats.short", "%d (D), %d (H), %d (M), %d (S)", 240),
    LONG(1, "hp_stats.options.timer_formats.long", "%d (Days), %d (Hours), %d (Minutes), %d (Seconds)", 360),
    MINIMAL(2, "hp_stats.options.timer_formats.minimal", "%d, %d, %d, %d", 160);

    /**
     * The lookup is keyed by method_7362, so each id must be distinct and match its constant.
     */
    private static final IntFunction<TimerFormats> BY_ID = class_7995.method_47914(TimerFormats::method_7362,
            values(), class_7995.class_7996.field_41665);

    private final int id;
    private final String translationKey;
    private final String timerFormat;
    private final int width;

    private TimerFormats(final int id, final String translationKey, final String timerFormat, final int width) {
        this.id = id;
        this.translationKey = translationKey;
        this.timerFormat = timerFormat;
        this.width = width;
    }

    /**
     * Returns the id that BY_ID and byId use to find this constant.
     */
    public int method_7362() {
        return this.id;
    }
    public String method_7359() {
        return this.translationKey;
    }
    public String getTimerFormat() { return this.timerFormat; }
    public int getWidth() {
        return this.width;
    }

    public static TimerFormats byId(int id) {
        return BY_ID.apply(id);
    }
}
