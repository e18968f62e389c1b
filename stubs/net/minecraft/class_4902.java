// Stand-in for the game's realm connection, written from the mod's calls: connecting puts the
// player in the realm's world, then reaches the method's TAIL.
package net.minecraft;

import net.fabricmc.loader.ModLoader;

public class class_4902 {
    public void connect(class_4877 realm, class_639 address) {
        class_310.method_1551().field_1724 = new class_746();
        ModLoader.inject(this, class_4902.class, "connect", "TAIL", new Object[] {realm, address});
    }
}
