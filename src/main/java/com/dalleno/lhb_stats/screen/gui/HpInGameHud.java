package com.dalleno.lhb_stats.screen.gui;

import com.dalleno.lhb_stats.StatsManager;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * This class is used to manage the GUI that will appear in the corner of the screen
 */
@Environment(EnvType.CLIENT)
public class HpInGameHud {
    /**
     * Registration happens in the constructor, so each new instance registers again under the same
     * id.
     */
    public HpInGameHud(class_310 client) {
        class_2960 id = class_2960.method_60655("hp_stats_mod", "stats_hud");
        // addLast puts this element after those already registered, so it is drawn over them.
        HudElementRegistry.addLast(id, new TimerHud());
    }

    /**
     * Runs once a frame: while tracking, the played time is brought up to date (and saved every 10
     * seconds). TimerHud draws it through the HUD element registry.
     */
    public void render(class_332 context, float tickDelta) {
        if (StatsManager.getActiveStatus()) {
            StatsManager.update();
        }
    }
}
