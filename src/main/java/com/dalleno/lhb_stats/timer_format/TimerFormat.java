/*
 * Defines the selectable timer formats, each holding an id, a translation key, a pattern and a
 * width. Every instance adds itself to the static VALUES list in creation order. The four
 * constants get ids 0 to 3, matching their list positions, so byId can resolve an id by index.
 * CUSTOM starts empty and is filled in later through setCustomFormatPattern.
 */
package com.dalleno.lhb_stats.timer_format;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class TimerFormat {
    /**
     * VALUES and the token strings must stay above the constants, because static fields initialize
     * in textual order: moving VALUES below them makes the constructor's add fail, and moving the
     * tokens below them puts "null" into the templates.
     */
    private static final List<TimerFormat> VALUES = new ArrayList<>();
    private int id;
    private String translationKey;
    private TimerFormatPattern timerFormatPattern;
    private int width;

    private static final String PREFIX = FormatElement.PREFIX.getElement();
    private static final String DAY = FormatElement.DAY.getElement();
    private static final String HOUR = FormatElement.HOUR.getElement();
    private static final String MINUTE = FormatElement.MINUTE.getElement();
    private static final String SECOND = FormatElement.SECOND.getElement();


    public TimerFormat(int id, String translationKey, TimerFormatPattern timerFormatPattern, int width) {
        this.id = id;
        this.translationKey = translationKey;
        this.timerFormatPattern = timerFormatPattern;
        this.width = width;
        // Registration also covers instances created outside this class, which lengthens the list
        // and changes how byId wraps.
        VALUES.add(this);
    }

    public static final TimerFormat SHORT = new TimerFormat(0, "hp_stats.options.timer_formats.short", 
        new TimerFormatPattern(
            true, 
            true, 
            true, 
            true, 
            true, 
            String.format("%s: %s (D), %s (H), %s (M), %s (S)", PREFIX, DAY, HOUR, MINUTE, SECOND)), 
        240);

    public static final TimerFormat LONG = new TimerFormat(1, "hp_stats.options.timer_formats.long", 
        new TimerFormatPattern(
            true, 
            true, 
            true, 
            true, 
            true, 
            String.format("%s: %s (Days), %s (Hours), %s (Minutes), %s (Seconds)", PREFIX, DAY, HOUR, MINUTE, SECOND)), 
        360);

    public static final TimerFormat MINIMAL = new TimerFormat(2, "hp_stats.options.timer_formats.minimal", 
        new TimerFormatPattern(
            true, 
            true, 
            true, 
            true, 
            true, 
            String.format("%s: %s, %s, %s, %s", PREFIX, DAY, HOUR, MINUTE, SECOND)), 
        160);

    /**
     * Uses a placeholder pattern until CustomFormatLoader parses the file.
     */
    public static final TimerFormat CUSTOM = new TimerFormat(3, "hp_stats.options.timer_formats.custom", 
        new TimerFormatPattern(
            false, 
            false, 
            false, 
            false, 
            false, 
            ""), 
        160);


    public int getId() {
        return this.id;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    /**
     * Builds a new display text from the current translation key on each call.
     */
    public class_2561 getText() {
        return class_2561.method_43471(translationKey);
    }

    public TimerFormatPattern getCustomFormatPattern() {
        return this.timerFormatPattern;
    }

    public int getWidth() {
        return this.width;
    }

    public void setTranslationKey(String translationKey) {
        this.translationKey = translationKey;
    }

    public void setCustomFormatPattern(TimerFormatPattern timerFormatPattern) {
        this.timerFormatPattern = timerFormatPattern;
    }

    public void setWidth(int width) {
        this.width = width;
    }


    public static TimerFormat byId(int id) {
        if (VALUES.isEmpty()) {
            return null;
        }
        // floorMod wraps any id into range: with four entries, 4 gives SHORT and -1 gives CUSTOM.
        return VALUES.get(Math.floorMod(id, VALUES.size()));
    }

    /**
     * Returns the live list itself, so changes made by callers also affect byId.
     */
    public static List<TimerFormat> values() {
        return VALUES;
    }

}
