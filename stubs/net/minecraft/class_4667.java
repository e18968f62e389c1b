// Stand-in for the game's options screen, written from the mod's calls: its init makes an option
// list, lets the screen add its options, and adds a Done button that returns to the parent.
package net.minecraft;

public abstract class class_4667 extends class_437 {
    private final class_437 parent;
    protected class_353 field_51824;

    public class_4667(class_437 parent, class_315 gameOptions, class_2561 title) {
        super(title);
        this.parent = parent;
    }

    protected void method_25426() {
        field_51824 = method_37063(new class_353());
        method_60325();
        method_37063(class_4185.method_46430(class_5244.field_24334, button -> method_25419()).method_46432(200).method_46431());
    }

    protected abstract void method_60325();

    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
