/*
 * Keeps the mod's settings, reading them from options.txt in a given folder and writing them back.
 * Each setting is a class_7172 built by onOff, number or add, which also files it under its key in
 * an insertion-ordered map while the field initializers run. The constructor then reads the file
 * and passes each known key's text to read, which chooses how to parse by the type of the option's
 * current value. write saves every map entry in declaration order. The getters return the option
 * objects themselves, so a value set through one is the value write saves.
 */
package com.dalleno.lhb_stats.option;

import com.dalleno.lhb_stats.TimerFormats;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_7172;

/**
 * The mod's options, saved as "key:value" lines in options.txt in the given folder. A missing
 * file, or a value that can't be read, leaves that option at its default.
 */
@Environment(EnvType.CLIENT)
public class ModOptions {
    /**
     * Set in the constructor and reused by every write, so later saves go to the same folder the
     * options were read from.
     */
    private final File optionsFile;
    /**
     * Must stay above every option field: instance initializers run in textual order, and onOff
     * and add put into this map, so it would still be null if it came later. Insertion order makes
     * the file run from show_stats to background_width.
     */
    private final Map<String, class_7172<?>> options = new LinkedHashMap<>();

    /**
     * Each on/off option starts true, the default onOff gives it.
     */
    private final class_7172<Boolean> showStats = onOff("hp_stats.options.show_stats");
    private final class_7172<Boolean> showSession = onOff("hp_stats.options.show_session");
    private final class_7172<Boolean> showDaily = onOff("hp_stats.options.show_daily");
    private final class_7172<Boolean> showWeekly = onOff("hp_stats.options.show_weekly");
    private final class_7172<Boolean> showMonthly = onOff("hp_stats.options.show_monthly");
    private final class_7172<Boolean> showYearly = onOff("hp_stats.options.show_yearly");
    private final class_7172<Boolean> showTotal = onOff("hp_stats.options.show_total");
    // Zero reads as Off and any positive value as approximate minutes, e.g. 15 shows ~15 Minutes.
    private final class_7172<Integer> afkDelay = add("hp_stats.options.afk_delay",
            (optionText, value) -> class_315.method_41783(optionText, class_2561.method_43470(value > 0 ? "~" + value + " Minutes" : "Off")),
            new class_7172.class_7174(0, 30), 10);
    /**
     * Values cycle through TimerFormats in declaration order, starting at SHORT. The file keeps
     * the format's method_7362 value, and TimerFormats.byId turns it back into a format;
     * OptionsTest expects "timer_format:2" to load MINIMAL.
     */
    private final class_7172<TimerFormats> timerFormat = add("hp_stats.options.timer_format",
            (optionText, value) -> class_315.method_41783(optionText, class_2561.method_43471(value.method_7359())),
            new class_7172.class_7173<>(Arrays.asList(TimerFormats.values())), TimerFormats.SHORT);
    // The HUD scale is 0.2 times this, so 5 is 1.0.
    private final class_7172<Integer> scale = number("hp_stats.options.scale", 1, 10, 5);
    /**
     * Positions run from 0 to 100. HudTest reads 50 as half the window, so 213.5 of a 427-pixel
     * width.
     */
    private final class_7172<Integer> posX = number("hp_stats.options.pos_x", 0, 100, 0);
    private final class_7172<Integer> posY = number("hp_stats.options.pos_y", 0, 100, 0);
    /**
     * Each text channel defaults to 255, so text starts white.
     */
    private final class_7172<Integer> textColorRed = number("hp_stats.options.text_color.red", 0, 255, 255);
    private final class_7172<Integer> textColorGreen = number("hp_stats.options.text_color.green", 0, 255, 255);
    private final class_7172<Integer> textColorBlue = number("hp_stats.options.text_color.blue", 0, 255, 255);
    // Alphas stop at 127, because TimerHud doubles them.
    private final class_7172<Integer> textColorAlpha = number("hp_stats.options.text_color.alpha", 0, 127, 127);
    private final class_7172<Integer> backgroundColorRed = number("hp_stats.options.background_color.red", 0, 255, 0);
    private final class_7172<Integer> backgroundColorGreen = number("hp_stats.options.background_color.green", 0, 255, 0);
    private final class_7172<Integer> backgroundColorBlue = number("hp_stats.options.background_color.blue", 0, 255, 0);
    /**
     * The default of 64 is drawn at alpha 128 once TimerHud doubles it, as HudTest expects for the
     * backing.
     */
    private final class_7172<Integer> backgroundColorAlpha = number("hp_stats.options.background_color.alpha", 0, 127, 64);
    // A width of 0 draws no backing.
    private final class_7172<Integer> backgroundWidth = number("hp_stats.options.background_width", 0, 400, 0);

    /**
     * Lines are split at their first colon only, so a value that holds a colon stays whole. A line
     * with no colon, or with a key not in the map, is skipped. If a key appears twice, each line
     * goes through read in turn, so the last line that read accepts wins.
     */
    public ModOptions(class_310 client, File optionsFolder) {
        this.optionsFile = new File(optionsFolder, "options.txt");
        try (Scanner scanner = new Scanner(optionsFile)) {
            while (scanner.hasNextLine()) {
                String[] keyValue = scanner.nextLine().split(":", 2);
                if (keyValue.length == 2 && options.containsKey(keyValue[0].trim())) {
                    read(options.get(keyValue[0].trim()), keyValue[1].trim());
                }
            }
        } catch (FileNotFoundException e) {
            // No saved options yet: every option keeps its default.
        }
    }

    /**
     * mkdirs lets the first save succeed in a folder that doesn't exist yet. The FileWriter
     * replaces the whole file, and a failed save is only reported on standard output.
     */
    public void write() {
        optionsFile.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(optionsFile)) {
            for (Map.Entry<String, class_7172<?>> option : options.entrySet()) {
                Object value = option.getValue().method_41753();
                // A TimerFormats value is written as its method_7362 value so that read can parse
                // it back as an int. Booleans and ints are written as their plain text, "true",
                // "false" or digits, which is what read accepts.
                writer.write(option.getKey() + ":" + (value instanceof TimerFormats format ? format.method_7362() : value) + "\n");
            }
        } catch (IOException e) {
            System.out.println("Options were not saved: " + optionsFile.getPath());
        }
    }

    /**
     * The option's current value only picks the type to parse. Each option in this class holds a
     * Boolean, a TimerFormats or an Integer, so the last branch covers every integer option.
     */
    @SuppressWarnings("unchecked")
    private static void read(class_7172<?> option, String text) {
        Object current = option.method_41753();
        try {
            if (current instanceof Boolean) {
                // Only the exact strings "true" and "false" are accepted. Boolean.parseBoolean
                // would read "maybe" as false, so this check is what keeps the default true for
                // such text.
                if (text.equals("true") || text.equals("false")) {
                    ((class_7172<Boolean>) option).method_41748(Boolean.parseBoolean(text));
                }
            } else if (current instanceof TimerFormats) {
                ((class_7172<TimerFormats>) option).method_41748(TimerFormats.byId(Integer.parseInt(text)));
            } else {
                // An out-of-range number is refused by the option and leaves its default.
                ((class_7172<Integer>) option).method_41748(Integer.parseInt(text));
            }
        } catch (NumberFormatException e) {
            // An unreadable value leaves the default.
        }
    }

    /**
     * method_42402 builds the option with true as its default, and the option is filed under its
     * key.
     */
    private class_7172<Boolean> onOff(String key) {
        class_7172<Boolean> option = class_7172.method_42402(key, true);
        options.put(key, option);
        return option;
    }

    /**
     * The option shows its plain number after its name, for example "Scale: 5". The class_7174
     * bounds are what keep a loaded value within min and max.
     */
    private class_7172<Integer> number(String key, int min, int max, int defaultValue) {
        return add(key, (optionText, value) -> class_315.method_41783(optionText, class_2561.method_43470(value.toString())),
                new class_7172.class_7174(min, max), defaultValue);
    }

    /**
     * Files the option under its key, so a second option with the same key would replace the first
     * in the map. No two options in this class share a key.
     */
    private <T> class_7172<T> add(String key, class_7172.class_7303<T> valueText, class_7172.class_7178<T> callbacks, T defaultValue) {
        class_7172<T> option = new class_7172<>(key, class_7172.method_42399(), valueText, callbacks, defaultValue, value -> { });
        options.put(key, option);
        return option;
    }

    /**
     * Each getter returns the live option, so setting a value through it changes what the HUD
     * reads and what write saves.
     */
    public class_7172<Boolean> getShowStats() {
        return showStats;
    }

    public class_7172<Boolean> getShowSession() {
        return showSession;
    }

    public class_7172<Boolean> getShowDaily() {
        return showDaily;
    }

    public class_7172<Boolean> getShowWeekly() {
        return showWeekly;
    }

    public class_7172<Boolean> getShowMonthly() {
        return showMonthly;
    }

    public class_7172<Boolean> getShowYearly() {
        return showYearly;
    }

    public class_7172<Boolean> getShowTotal() {
        return showTotal;
    }

    public class_7172<Integer> getAfkDelay() {
        return afkDelay;
    }

    public class_7172<TimerFormats> getTimerFormat() {
        return timerFormat;
    }

    public class_7172<Integer> getScale() {
        return scale;
    }

    public class_7172<Integer> getPosX() {
        return posX;
    }

    public class_7172<Integer> getPosY() {
        return posY;
    }

    public class_7172<Integer> getTextColorRed() {
        return textColorRed;
    }

    public class_7172<Integer> getTextColorGreen() {
        return textColorGreen;
    }

    public class_7172<Integer> getTextColorBlue() {
        return textColorBlue;
    }

    public class_7172<Integer> getTextColorAlpha() {
        return textColorAlpha;
    }

    public class_7172<Integer> getBackgroundColorRed() {
        return backgroundColorRed;
    }

    public class_7172<Integer> getBackgroundColorGreen() {
        return backgroundColorGreen;
    }

    public class_7172<Integer> getBackgroundColorBlue() {
        return backgroundColorBlue;
    }

    public class_7172<Integer> getBackgroundColorAlpha() {
        return backgroundColorAlpha;
    }

    public class_7172<Integer> getBackgroundWidth() {
        return backgroundWidth;
    }
}
