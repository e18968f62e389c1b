// Stand-in for the game's header, body and footer layout of a screen, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_8132 implements class_8021 {
    private final int headerHeight;
    private final List<class_8021> header = new ArrayList<>();
    private final List<class_8021> body = new ArrayList<>();
    private final List<class_8021> footer = new ArrayList<>();

    /**
     * Screen and footerHeight go unused; the game's layout pins the footer to the screen's bottom,
     * where this stub stacks it below the body.
     */
    public class_8132(class_437 screen, int headerHeight, int footerHeight) {
        this.headerHeight = headerHeight;
    }

    public <T extends class_8021> T method_48992(T widget) {
        header.add(widget);
        return widget;
    }

    public <T extends class_8021> T method_48999(T widget) {
        body.add(widget);
        return widget;
    }

    public <T extends class_8021> T method_48996(T widget) {
        footer.add(widget);
        return widget;
    }

    public void method_48206(Consumer<class_339> consumer) {
        for (List<class_8021> part : List.of(header, body, footer)) {
            part.forEach(widget -> widget.method_48206(consumer));
        }
    }

    /** Places the header from the top, the body below it, then the footer. */
    public void method_48222() {
        place(0, 0);
    }

    public int place(int x, int y) {
        for (class_8021 widget : header) {
            widget.place(x, y);
        }
        y += headerHeight;
        for (class_8021 widget : body) {
            y = widget.place(x, y);
        }
        for (class_8021 widget : footer) {
            y = widget.place(x, y);
        }
        return y;
    }
}
