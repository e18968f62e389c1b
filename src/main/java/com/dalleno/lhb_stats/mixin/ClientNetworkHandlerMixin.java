package com.dalleno.lhb_stats.mixin;

import com.dalleno.lhb_stats.CustomGameOptions;
import com.dalleno.lhb_stats.Main;
import com.dalleno.lhb_stats.PlayerHandler;
import com.dalleno.lhb_stats.StatsManager;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Event to listen out for logout &/or disconnect
@Mixin(class_310.class)
public class ClientNetworkHandlerMixin {

    /**
     * Stop tracking and save the options when disconnecting from a server
     */
    @Inject(at = @At("HEAD"), method = "disconnect()V")
    private void disconnectServer(CallbackInfo info) {
        // Runs at HEAD, before the client's own disconnect; when tracking is inactive, both the
        // stop and the options save are skipped.
        if (StatsManager.getActiveStatus()) {
            Main.log.info("DISCONNECT EVENT ##");
            PlayerHandler.isConnected = false;
            StatsManager.stopTracking();
            CustomGameOptions.saveData();
        }
    }
}
