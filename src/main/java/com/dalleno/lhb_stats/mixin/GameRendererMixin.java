/*
 * Runs at the end of each client render call to pass the frame's draw context to StatsManager and
 * then draw the health HUD with it.
 */
package com.dalleno.lhb_stats.mixin;

import com.dalleno.lhb_stats.StatsManager;
import com.dalleno.lhb_stats.screen.gui.HpInGameHud;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_757;

import org.joml.Matrix4f;
import org.joml.Matrix4fStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

/**
 * CAPTURE_FAILHARD requires the parameters after ci to match the target's locals exactly in order
 * and type, or injection fails.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class GameRendererMixin {
	// Captures the render method's locals to reach the draw context used for the frame.
	@Inject(
			method = "render",
			locals = LocalCapture.CAPTURE_FAILHARD,
			at = @At("TAIL")
	)
	private void render(float tickDelta, long startTime, boolean shouldTick, CallbackInfo ci, boolean capturedTick, float partialTick, boolean flag, int mouseX, int mouseY, class_1041 window, Matrix4f matrix4f, Matrix4fStack matrix4fStack, class_332 drawContext) {
		// Set before the HUD draws, so StatsManager already holds this frame's context.
		StatsManager.setDrawContext(drawContext);

		// A new HUD instance is built every frame.
		HpInGameHud hpInGameHud = new HpInGameHud(class_310.method_1551());
		// Uses the tick delta this render call received.
		hpInGameHud.render(drawContext, tickDelta);
	}
}
