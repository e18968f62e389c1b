// Stand-in for the game's option list widget, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_353 extends class_339 {
    private final List<class_7172<?>> options = new ArrayList<>();

    public class_353() {
        super(class_2561.method_43470(""), 0);
    }

    public void method_20408(class_7172<?>... options) {
        this.options.addAll(Arrays.asList(options));
    }

    /** Host: the options listed, in order. */
    public List<class_7172<?>> options() {
        return options;
    }

    public int place(int x, int y) {
        return super.place(x, y) + 25 * options.size();
    }
}
