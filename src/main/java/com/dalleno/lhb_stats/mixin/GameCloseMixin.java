/*
 * Hooks the end of class_310's close method so that, when the game closes, a save marker is logged
 * and Main.stopTracking runs.
 */
package com.dalleno.lhb_stats.mixin;

import com.dalleno.lhb_stats.Main;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class GameCloseMixin {
    /**
     * TAIL runs this after close's own body has finished, so stopping the tracker is the last
     * step.
     */
    @Inject(at = @At("TAIL"), method = "close")
    private void close(CallbackInfo info) {
        Main.HpStatsLogger.logger.info("## SAVE TIME - GAME CLOSED ##");
        Main.stopTracking();
    }
}
