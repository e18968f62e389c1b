// Stand-in for the game's screen listing given options, written from the mod's calls.
package net.minecraft;

public class class_5500 extends class_4667 {
    private final class_7172<?>[] options;

    public class_5500(class_437 parent, class_315 gameOptions, class_2561 title, class_7172<?>[] options) {
        super(parent, gameOptions, title);
        this.options = options;
    }

    protected void method_60325() {
        field_51824.method_20408(options);
    }
}
