// Stand-in for the game's grid layout, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_7845 implements class_8021 {
    private final List<class_8021> children = new ArrayList<>();
    private final class_7847 positioner = new class_7847();
    private int columns = 1;

    public class_7847 method_46458() {
        return positioner;
    }

    public class_7939 method_47610(int columns) {
        this.columns = columns;
        return new class_7939();
    }

    public void method_48206(Consumer<class_339> consumer) {
        children.forEach(child -> child.method_48206(consumer));
    }

    /** Places the children in rows of the column count, 154 apart across and 24 down. */
    public int place(int x, int y) {
        int bottom = y;
        for (int i = 0; i < children.size(); i++) {
            bottom = Math.max(bottom, children.get(i).place(x + 154 * (i % columns), y + 24 * (i / columns)));
        }
        return bottom;
    }

    public class class_7939 {
        public <T extends class_8021> T method_47612(T widget) {
            children.add(widget);
            return widget;
        }
    }
}
