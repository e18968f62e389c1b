// Stand-in for Fabric API's HUD element registry, written from the mod's calls.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    /** Adds the element after those held; an id already held keeps its place and gets the new element. */
    public static void addLast(class_2960 id, HudElement element) {
        ELEMENTS.put(id, element);
    }

    /** Host: the game renderer draws each element in order, once a frame. */
    public static void renderAll(class_332 context, class_9779 tickCounter) {
        for (HudElement element : ELEMENTS.values()) {
            element.render(context, tickCounter);
        }
    }
}
