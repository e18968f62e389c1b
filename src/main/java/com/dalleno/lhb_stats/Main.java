/*
 * Client entry point: it sets up the stats file, the key bindings and a per-tick handler that
 * drives the options screen, the stats visibility and the AFK checks. The static logger and
 * options are created when the class loads, which is before onInitializeClient runs. stopTracking
 * gives a single shutdown path that marks the player disconnected, saves the stats and writes the
 * options.
 */
package com.dalleno.lhb_stats;

import com.dalleno.lhb_stats.option.ModOptions;
import com.dalleno.lhb_stats.screen.option.ModOptionsScreen;

import java.io.File;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class Main implements ClientModInitializer {
    public static final String modId = "hp_stats_mod";
    public static HpLogger HpStatsLogger = new HpLogger(modId);
    public static final Logger log = LoggerFactory.getLogger(modId);
    private static class_304 MenuKeyBinding;
    private static class_304 VisibleKeyBinding;
    /**
     * Options are read from and written to ./config/lhb_stats/; StatsManager and TimeData read
     * this shared instance.
     */
    public static ModOptions modOptions = new ModOptions(class_310.method_1551(), new File("./config/lhb_stats/"));
    @Override
    public void onInitializeClient() {
        // StatsManager.init runs first, so the stats folder and its header row exist before any
        // tick can start tracking.
        StatsManager.init();
        initTickEvents();
        initKeyBinding();
        HpStatsLogger.logger.info("Mod Client Init");
    }

    public void initKeyBinding() {
        MenuKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("hp_stats.key.menu", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_EQUAL, "hp_stats.category.hp_stats"));
        VisibleKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("hp_stats.key.visible", class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_GRAVE_ACCENT, "hp_stats.category.hp_stats"));
    }

    public void initTickEvents() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick, opening a new
            // ModOptionsScreen for each one.
            while (MenuKeyBinding.method_1436()) {
                class_310.method_1551().method_1507(new ModOptionsScreen(class_310.method_1551().field_1755, class_310.method_1551().field_1690));
            }
            // Visibility is reset on every tick, so the stats show only on ticks where method_1434
            // returns true.
            if (VisibleKeyBinding.method_1434()) {
                StatsManager.setVisibility(true);
            } else {
                StatsManager.setVisibility(false);
            }
            // An AFK delay of 0 or less switches AFK detection off.
            if (modOptions.getAfkDelay().method_41753() > 0) {
                PlayerHandler.afkManager();
            }
        });
    }

    public static void stopTracking() {
        // Calls made while tracking is inactive do nothing, so a repeat call saves no second time.
        if (StatsManager.getActiveStatus()) {
            PlayerHandler.isConnected = false;
            StatsManager.stopTracking();
            modOptions.write();
        }
    }


}
