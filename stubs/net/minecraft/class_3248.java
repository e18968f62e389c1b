// Stand-in for the game's handler of a lost server connection, written from the mod's calls.
package net.minecraft;

import net.fabricmc.loader.ModLoader;

public class class_3248 {
    public void onDisconnected() {
        ModLoader.inject(this, class_3248.class, "onDisconnected", "TAIL", new Object[0]);
    }
}
