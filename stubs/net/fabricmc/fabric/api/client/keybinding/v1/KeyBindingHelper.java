// Stand-in for Fabric API's key binding registry, written from the mod's calls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    /** Adds the binding to the game's keys, so the client hands it key presses, and returns it. */
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        class_310.method_1551().field_1690.keys.add(keyBinding);
        return keyBinding;
    }
}
