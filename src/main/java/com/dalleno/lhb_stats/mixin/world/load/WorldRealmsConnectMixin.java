/*
 * After class_4902's connect method finishes, marks the player as connected and starts tracking,
 * keyed by the string that method_2952 returns for the class_639 address.
 */
package com.dalleno.lhb_stats.mixin.world.load;

import com.dalleno.lhb_stats.PlayerHandler;
import com.dalleno.lhb_stats.StatsManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4877;
import net.minecraft.class_4902;
import net.minecraft.class_639;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4902.class)
public class WorldRealmsConnectMixin {
    @Inject(at = @At("TAIL"), method = "connect")
    private void connect(class_4877 server, class_639 address, CallbackInfo info) {
        // No condition guards this, so each completed connect call starts tracking. The address
        // string is used as the key unchanged, without replacing spaces.
        PlayerHandler.isConnected = true;
        StatsManager.startTracking(address.method_2952());
    }
}
