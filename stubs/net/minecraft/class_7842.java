// Stand-in for the game's text label widget, written from the mod's calls.
package net.minecraft;

public class class_7842 extends class_339 {
    public class_7842(class_2561 message, class_327 textRenderer) {
        super(message, 9);
    }
}
