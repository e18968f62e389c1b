// Stand-in for the game's row or column layout, written from the mod's calls (a column here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_8667 implements class_8021 {
    private final List<class_8021> children = new ArrayList<>();
    private int spacing;

    public static class_8667 method_52741() {
        return new class_8667();
    }

    public class_8667 method_52735(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /**
     * The positioner settings are thrown away here, unlike the game's layout, which applies them
     * to the child.
     */
    public <T extends class_8021> T method_52738(T widget, Consumer<class_7847> positioner) {
        positioner.accept(new class_7847());
        children.add(widget);
        return widget;
    }

    public void method_48206(Consumer<class_339> consumer) {
        children.forEach(child -> child.method_48206(consumer));
    }

    public int place(int x, int y) {
        for (class_8021 child : children) {
            y = child.place(x, y) + spacing;
        }
        return y;
    }
}
