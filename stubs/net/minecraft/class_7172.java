// Stand-in for the game's option, written from the mod's calls: a key, a value with its default,
// what values it accepts, how its value reads, and a callback run when the value changes.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public final class class_7172<T> {
    private final String key;
    private final class_7303<T> valueText;
    private final class_7178<T> callbacks;
    private final Consumer<T> changeCallback;
    private T value;

    public class_7172(String key, class_7277<T> tooltip, class_7303<T> valueText, class_7178<T> callbacks, T defaultValue, Consumer<T> changeCallback) {
        this.key = key;
        this.valueText = valueText;
        this.callbacks = callbacks;
        this.changeCallback = changeCallback;
        this.value = defaultValue;
    }

    /** An on/off option. */
    public static class_7172<Boolean> method_42402(String key, boolean defaultValue) {
        return new class_7172<>(key, method_42399(),
                (optionText, value) -> class_315.method_41783(optionText, class_2561.method_43470(value ? "ON" : "OFF")),
                new class_7173<>(List.of(true, false)), defaultValue, value -> { });
    }

    /** No tooltip. */
    public static <T> class_7277<T> method_42399() {
        return value -> null;
    }

    public T method_41753() {
        return value;
    }

    /** Sets the value if the option accepts it, and runs the change callback when it changed. */
    public void method_41748(T value) {
        if (callbacks.accepts(value) && !value.equals(this.value)) {
            this.value = value;
            changeCallback.accept(value);
        }
    }

    /** Host: the text an options screen shows for this option. */
    public class_2561 text() {
        return valueText.toText(class_2561.method_43471(key), value);
    }

    public interface class_7277<T> {
        class_2561 tooltip(T value);
    }

    public interface class_7303<T> {
        class_2561 toText(class_2561 optionText, T value);
    }

    public interface class_7178<T> {
        boolean accepts(T value);
    }

    /** Whole numbers from min to max. */
    public record class_7174(int min, int max) implements class_7178<Integer> {
        public boolean accepts(Integer value) {
            return value >= min && value <= max;
        }
    }

    /** One of the values listed. */
    public record class_7173<T>(List<T> values) implements class_7178<T> {
        public boolean accepts(T value) {
            return values.contains(value);
        }
    }
}
