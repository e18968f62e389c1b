// Stand-in for the game's pause menu, written from the mod's calls: its disconnect.
package net.minecraft;

import net.fabricmc.loader.ModLoader;

public class class_433 {
    public static void disconnect() {
        ModLoader.inject(null, class_433.class, "disconnect", "TAIL", new Object[0]);
    }
}
