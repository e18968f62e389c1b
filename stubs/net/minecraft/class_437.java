// Stand-in for the game's screen, written from the mod's calls: its title, client, text renderer,
// init, close and the widgets it holds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    private final class_2561 title;
    private final List<class_339> children = new ArrayList<>();
    private boolean built;
    protected class_310 field_22787;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Opened by the client: takes its client and builds its widgets the first time it is shown. */
    void init(class_310 client) {
        field_22787 = client;
        field_22793 = client.field_1772;
        if (!built) {
            built = true;
            method_25426();
        }
    }

    protected void method_25426() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    /** Host: the screen's title. */
    public class_2561 title() {
        return title;
    }

    /** Host: the widgets the screen holds, in order. */
    public List<class_339> children() {
        return children;
    }
}
