/*
 * Registers the menu and visibility key bindings at client start, then checks them after every
 * client tick to open ModOptionsScreen, set StatsManager visibility, and run PlayerHandler's AFK
 * check when the configured delay is positive.
 */
package com.dalleno.lhb_stats.client;

import com.dalleno.lhb_stats.CustomGameOptions;
import com.dalleno.lhb_stats.ModOptionsScreen;
import com.dalleno.lhb_stats.PlayerHandler;
import com.dalleno.lhb_stats.StatsManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Lhb_statsClient implements ClientModInitializer {

    public static final Logger log = LoggerFactory.getLogger("lhb_stats");

    private static class_304 MenuKeyBinding;
    private static class_304 VisibleKeyBinding;

    @Override
    public void onInitializeClient() {

        // Both bindings share one category string; their defaults are the equals key and the grave
        // accent key.
        MenuKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("key.lhb_stats.menu", class_3675.class_307.field_1668, GLFW.GLFW_KEY_EQUAL, "category.lhb_stats.stats"));
        VisibleKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304("key.lhb_stats.visible", class_3675.class_307.field_1668, GLFW.GLFW_KEY_GRAVE_ACCENT, "category.lhb_stats.stats"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop repeats until method_1436 returns false, opening a fresh screen for each
            // true result within the same tick.
            while(MenuKeyBinding.method_1436()) {
                class_310.method_1551().method_1507(new ModOptionsScreen(class_310.method_1551().field_1755, class_310.method_1551().field_1690));
            }

            // Visibility is rewritten on every tick, so it follows the binding's current state
            // rather than toggling.
            if(VisibleKeyBinding.method_1434()) {
                StatsManager.setVisibility(true);
            } else {
                StatsManager.setVisibility(false);
            }

            // A zero or negative delay skips the AFK check entirely.
            if(CustomGameOptions.getOptionValues().afkDelayValue > 0) {
                PlayerHandler.afkManager();
            }
        });

        log.info("Mod Client Init");
    }
}
