// Stand-in for the game's server list screen, written from the mod's calls.
package net.minecraft;

import net.fabricmc.loader.ModLoader;

public class class_500 extends class_437 {
    public class_500(class_437 parent) {
        super(class_2561.method_43470("Play Multiplayer"));
        ModLoader.inject(this, class_500.class, "<init>", "TAIL", new Object[] {parent});
    }
}
