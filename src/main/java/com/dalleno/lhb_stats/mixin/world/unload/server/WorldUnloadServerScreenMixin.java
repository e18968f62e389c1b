/*
 * Ends tracking whenever a class_500 object is built: once its constructor completes, a "Through
 * Screen" marker is logged and Main.stopTracking is called.
 */
package com.dalleno.lhb_stats.mixin.world.unload.server;

import com.dalleno.lhb_stats.Main;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_500;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_500.class)
public class WorldUnloadServerScreenMixin {
    /**
     * The handler is named onDisconnected but is injected into the constructor, so building this
     * object alone triggers it.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void onDisconnected(CallbackInfo info) {
        Main.HpStatsLogger.logger.info("## Through Screen ## Unload Server ## TIME END ##");
        Main.stopTracking();
    }
}
