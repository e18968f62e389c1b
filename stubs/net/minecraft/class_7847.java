// Stand-in for the game's widget positioner, written from the mod's calls; margins and alignment
// are the renderer's concern, so it keeps none.
package net.minecraft;

public class class_7847 {
    public class_7847 method_46477(int margin) {
        return this;
    }

    public class_7847 method_46475(int margin) {
        return this;
    }

    public class_7847 method_46467() {
        return this;
    }
}
