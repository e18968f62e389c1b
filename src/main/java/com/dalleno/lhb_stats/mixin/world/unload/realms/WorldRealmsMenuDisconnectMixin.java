/*
 * Ends tracking whenever a class_4905 object is constructed: once its constructor completes, an
 * end-of-time marker is logged and Main.stopTracking is called.
 */
package com.dalleno.lhb_stats.mixin.world.unload.realms;

import com.dalleno.lhb_stats.Main;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4905;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4905.class)
public class WorldRealmsMenuDisconnectMixin{
    /**
     * The hook is on the constructor, not on a disconnect call, so stopTracking runs each time
     * this object is built, whether or not a session was started.
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void RealmsScreen(CallbackInfo info) {
        Main.HpStatsLogger.logger.info("## Unload Local ## TIME END ##");
        Main.stopTracking();
    }
}
