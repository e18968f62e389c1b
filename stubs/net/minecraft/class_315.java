// Stand-in for the game options, written from the mod's calls: the player-list key, the key
// bindings the client hands presses to, and the "name: value" option text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    public final class_304 field_1907 = new class_304("key.playerlist", class_3675.class_307.field_1668, GLFW.GLFW_KEY_TAB, "key.categories.multiplayer");
    /** Every key binding of the game and its mods. */
    public final List<class_304> keys = new ArrayList<>(List.of(field_1907));

    public static class_2561 method_41783(class_2561 name, class_2561 value) {
        return class_2561.method_43470(name.getString() + ": " + value.getString());
    }
}
