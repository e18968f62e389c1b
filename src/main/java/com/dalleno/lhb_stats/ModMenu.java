/*
 * Registers ModOptionsScreen as this mod's settings screen for the Mod Menu API, using the screen
 * handed to the factory as its parent.
 */
package com.dalleno.lhb_stats;

import com.dalleno.lhb_stats.screen.option.ModOptionsScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return screen -> new ModOptionsScreen(screen, class_310.method_1551().field_1690);
    }
}
