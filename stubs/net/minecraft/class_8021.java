// Stand-in for the game's widget type, written from the mod's calls: a widget or a layout of them.
package net.minecraft;

import java.util.function.Consumer;

public interface class_8021 {
    /** Hands each widget inside, or this one, to the consumer. */
    void method_48206(Consumer<class_339> consumer);

    /** Host: places this at x, y and gives the y below it. */
    int place(int x, int y);
}
