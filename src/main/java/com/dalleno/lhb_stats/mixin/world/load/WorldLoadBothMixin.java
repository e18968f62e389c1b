/*
 * Hooks the end of the class_635 constructor on the client so that, each time one is built, a
 * tracking id for the world or server is derived from its connection and stats tracking starts
 * under that id. The id comes from a save folder name or from the remote address text. The
 * connected flag in PlayerHandler is set before StatsManager.startTracking runs.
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
public class WorldLoadBothMixin {
	/**
	 * TAIL runs this after the constructor body, so the arguments and the constructed object are
	 * already fully set up.
	 */
	@Inject(at = @At("TAIL"), method = "<init>")
	private void ClientLoginNetworkHandler(class_2535 connection,
	                                       class_310 client,
	                                       class_642 serverInfo,
	                                       class_437 parentScreen,
	                                       boolean newWorld,
	                                       Duration worldLoadTime,
	                                       Consumer statusConsumer,
	                                       class_9112 cookieStorage,
	                                       CallbackInfo ci) {
		Main.HpStatsLogger.logger.info("## Load Both ## TIME START ##");

		String id;

		// Local worlds are identified by their save folder name, remote servers by their address
		if (connection.method_10756()) {
			// Takes the parent directory's name of the resolved path and swaps spaces for
			// underscores, so a folder named "My World" gives "My_World".
			id = client.method_1576().method_27050(class_5218.field_24188).getParent().getFileName().toString().replace(" ", "_");
		} else {
			id = connection.method_10755().toString().split("/")[1];
		}

		Main.HpStatsLogger.logger.info(String.format("## Connect ID: %s", id));

		// Static flag shared with PlayerHandler, set before tracking begins.
		PlayerHandler.isConnected = true;

		// The same world or address yields the same id on every load.
		StatsManager.startTracking(id);
	}
}
