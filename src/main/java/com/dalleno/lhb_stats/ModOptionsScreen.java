/*
 * Builds a client-only screen by giving the superclass its parent screen, the game options, a
 * fixed literal title and CustomGameOptions' simple option list.
 */
package com.dalleno.lhb_stats;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_5500;

@Environment(EnvType.CLIENT)
public class ModOptionsScreen extends class_5500 {

    public ModOptionsScreen(class_437 parent, class_315 gameOptions) {
        super(parent, gameOptions, class_2561.method_43470("Statz Mod Options"), CustomGameOptions.getSimpleOptions());
    }
}
