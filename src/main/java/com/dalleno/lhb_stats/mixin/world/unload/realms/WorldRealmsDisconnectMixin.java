/*
 * When class_433's disconnect method finishes, logs an end-of-time marker and calls
 * Main.stopTracking.
 */
package com.dalleno.lhb_stats.mixin.world.unload.realms;

import com.dalleno.lhb_stats.Main;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_433;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_433.class)
public class WorldRealmsDisconnectMixin {
    /**
     * The handler is static because Mixin requires an injector's static-ness to match its target
     * method.
     */
    @Inject(at = @At("TAIL"), method = "disconnect")
    private static void onDisconnected(CallbackInfo info) {
        Main.HpStatsLogger.logger.info("## Unload Local ## TIME END ##");
        Main.stopTracking();
    }
}
