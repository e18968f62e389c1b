/*
 * Ends tracking after class_3248's onDisconnected method finishes, logging a marker for this exit
 * path before calling Main.stopTracking.
 */
package com.dalleno.lhb_stats.mixin.world.unload.server;

import com.dalleno.lhb_stats.Main;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3248;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_3248.class)
public class WorldUnloadServerDisconnectMixin {
    @Inject(at = @At("TAIL"), method = "onDisconnected")
    private void onDisconnected(CallbackInfo info) {
        // "Through Disconnect" tells this exit apart from the "Through Screen" one in the log,
        // since both end tracking the same way.
        Main.HpStatsLogger.logger.info("## Through Disconnect ## Unload Server ## TIME END ##");
        Main.stopTracking();
    }
}
