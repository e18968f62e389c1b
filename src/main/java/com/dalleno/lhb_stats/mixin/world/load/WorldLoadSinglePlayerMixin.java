/*
 * Starts a stats session once a class_635 object has been built, but only for connections whose
 * method_10756 check returns true. The session key comes from the path method_27050 returns for
 * class_5218.field_24188. The key is the name of that path's parent folder, so play time is tied
 * to one save folder.
 */
package com.dalleno.lhb_stats.mixin.world.load;

import com.dalleno.lhb_stats.Main;
import com.dalleno.lhb_stats.PlayerHandler;
import com.dalleno.lhb_stats.StatsManager;

import java.time.Duration;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2535;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_5218;
import net.minecraft.class_635;
import net.minecraft.class_642;
import net.minecraft.class_9112;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_635.class)
public class WorldLoadSinglePlayerMixin {

    /**
     * Starts tracking when a local world is joined, keyed by the save folder name
     * (spaces replaced with underscores).
     */
    @Inject(at = @At("TAIL"), method = "<init>")
    private void ClientLoginNetworkHandler(class_2535 connection, class_310 client,
                                           class_642 serverInfo, class_437 parentScreen, boolean newWorld,
                                           Duration worldLoadTime, Consumer statusConsumer,
                                           class_9112 cookieStorage, CallbackInfo info) {
        // When the check is false, nothing happens here: isConnected is left as it was and no
        // tracking starts.
        if(connection.method_10756()){
                Main.HpStatsLogger.logger.info("## Load Single Player ## TIME START ##");
                // Example: for a returned path a/My World/b, getParent gives a/My World,
                // getFileName gives My World, and the key becomes My_World.
                String id = client.method_1576().method_27050(class_5218.field_24188).getParent().getFileName()
                        .toString().replace(" ", "_");
                // The flag is set before startTracking, so it is already true when tracking
                // begins.
                PlayerHandler.isConnected = true;
                StatsManager.startTracking(id);
        }
    }
}
