/*
 * Lists six values from the shared Main.modOptions, from AFK delay and timer format through scale,
 * position and background width. The title, parent and settings go to the class_4667 constructor.
 */
package com.dalleno.lhb_stats.screen.option;

import com.dalleno.lhb_stats.Main;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_4667;

@Environment(EnvType.CLIENT)
public class OtherScreen extends class_4667 {
    private static final class_2561 TITLE_TEXT = class_2561.method_43471("hp_stats.options.other.title");

    public OtherScreen(class_437 parent, class_315 gameOptions) {
        super(parent, gameOptions, TITLE_TEXT);
    }

    protected void method_60325() {
        // Nothing is passed while field_51824 is null; otherwise the argument order sets the order
        // of the six entries.
        if (this.field_51824 != null) {
            this.field_51824.method_20408(Main.modOptions.getAfkDelay(), Main.modOptions.getTimerFormat(), Main.modOptions.getScale(), Main.modOptions.getPosX(), Main.modOptions.getPosY(), Main.modOptions.getBackgroundWidth());
        }
    }
}
