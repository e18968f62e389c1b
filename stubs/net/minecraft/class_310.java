// Stand-in for the game client, written from the mod's calls: one instance, its player, mouse,
// HUD, screen, options, text renderer and window, a local world's server, ticks, key presses,
// leaving the world and closing.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.ModLoader;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724;
    public final class_312 field_1729 = new class_312();
    public final class_329 field_1705 = new class_329();
    public class_437 field_1755;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    /** Host: the server of the local world that is open, or null. */
    public class_1132 integratedServer;
    private final class_1041 window;

    public class_310(class_1041 window) {
        this.window = window;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this);
        }
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1132 method_1576() {
        return integratedServer;
    }

    /** Host: one client tick; its end runs the end-of-tick callbacks. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
    }

    /** Host: the key with this GLFW code goes down or up; each bound key binding follows it. */
    public void setKeyDown(int glfwCode, boolean down) {
        for (class_304 binding : field_1690.keys) {
            if (binding.code == glfwCode) {
                binding.setDown(down);
            }
        }
    }

    /** Leaves the world. */
    public void method_73360() {
        field_1724 = null;
        integratedServer = null;
        ModLoader.inject(this, class_310.class, "method_73360", "TAIL", new Object[0]);
    }

    public void close() {
        ModLoader.inject(this, class_310.class, "close", "TAIL", new Object[0]);
    }
}
