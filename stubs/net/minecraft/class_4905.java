// Stand-in for the game's realms menu screen, written from the mod's calls.
package net.minecraft;

import net.fabricmc.loader.ModLoader;

public class class_4905 extends class_437 {
    public class_4905(class_437 parent) {
        super(class_2561.method_43470("Realms"));
        ModLoader.inject(this, class_4905.class, "<init>", "TAIL", new Object[] {parent});
    }
}
