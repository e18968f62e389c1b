// Stand-in for the game's clickable widget, written from the mod's calls: its text and place.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_339 implements class_8021 {
    private final class_2561 message;
    private final int height;
    public int x;
    public int y;

    protected class_339(class_2561 message, int height) {
        this.message = message;
        this.height = height;
    }

    /** Host: the widget's text. */
    public class_2561 message() {
        return message;
    }

    public void method_48206(Consumer<class_339> consumer) {
        consumer.accept(this);
    }

    public int place(int x, int y) {
        this.x = x;
        this.y = y;
        return y + height;
    }
}
