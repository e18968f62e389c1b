// Stand-in for the game renderer, written from the mod's calls: a frame makes a draw context,
// draws the HUD elements, then reaches its TAIL with its locals.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.ModLoader;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;

public class class_757 {
    private final class_310 client;
    /** Host: what the last frame drew. */
    public class_332 lastFrame;

    public class_757(class_310 client) {
        this.client = client;
    }

    public void render(float tickDelta, long startTime, boolean tick) {
        class_332 drawContext = new class_332();
        HudElementRegistry.renderAll(drawContext, new class_9779());
        lastFrame = drawContext;
        class_1041 window = client.method_22683();
        int mouseX = (int) client.field_1729.method_1603();
        int mouseY = (int) client.field_1729.method_1604();
        ModLoader.inject(this, class_757.class, "render", "TAIL", new Object[] {tickDelta, startTime, tick},
                tick, tickDelta, client.field_1755 != null, mouseX, mouseY, window, new Matrix4f(), new Matrix4fStack(16), drawContext);
    }
}
