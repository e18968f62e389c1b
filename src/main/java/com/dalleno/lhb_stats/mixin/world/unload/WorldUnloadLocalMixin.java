/*
 * Injects at the end of method_73360 on class_310. Each time that method completes, it logs an end
 * marker and then calls Main.stopTracking().
 */
package com.dalleno.lhb_stats.mixin.world.unload;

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
public class WorldUnloadLocalMixin {

  /** Stops playtime tracking once the local world is unloaded. */
  @Inject(at = @At("TAIL"), method = "method_73360")
  private void onDisconnected(CallbackInfo ci) {

      Main.HpStatsLogger.logger.info("## Unload Local ## TIME END ##");
      Main.stopTracking();
  }
}
