package com.dalleno.lhb_stats.screen.gui;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.dalleno.lhb_stats.Main;
import com.dalleno.lhb_stats.StatsManager;
import com.dalleno.lhb_stats.TimeData;

import java.awt.Color;
import java.util.List;
import java.util.Objects;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;

/**
 * This class models the in-world GUI for the mod.
 */
@Environment(value = EnvType.CLIENT)
public class TimerHud implements HudElement {
    private final class_327 textRenderer;
    private static final int LINE_HEIGHT = 12;
    private static final int X_BASE_POS = 1;
    private static final int Y_BASE_POS = 1;

    public TimerHud() {
        // The text renderer is read once here, so the client instance must already exist when this
        // HUD is constructed.
        this.textRenderer = class_310.method_1551().field_1772;
    }

    /**
     * The method that renders the GUI and manages its placement
     * @param context     the current context of the projection of pixels
     */
    public void render(class_332 context, class_9779 renderTickCounter) {
        // No stats => bail out early
        if(!StatsManager.getActiveStatus()) return;

        // Retrieves special matrix type in order to scale and translate the GUI
        // Scale is first in order to avoid miscalculates in placement
        Matrix3x2fStack matrices = context.method_51448();
        // The push and pop keep this scale and translate from affecting anything drawn after this
        // element.
        matrices.pushMatrix();

        // Each step of the scale option is 0.2, e.g. 5 gives 1.0 and 10 gives 2.0.
        float scale = 0.2F * Main.modOptions.getScale().method_41753();
        int windowWidth = class_310.method_1551().method_22683().method_4486();
        int windowHeight = class_310.method_1551().method_22683().method_4502();

        // Scaling comes first, so the translate below is in scaled units. Example: posX 50, width
        // 850, scale 2 gives 50 / 2 * 8.5 = 212.5 scaled units, which is 425 pixels, half the width.
        matrices.scale(scale, scale);
        // Dividing by scale ensures that offset is independent of size and is instead dependant
        // on relative location on the screen.
        matrices.translate( Main.modOptions.getPosX().method_41753() / scale * (windowWidth / 100F),
                                Main.modOptions.getPosY().method_41753() / scale * (windowHeight / 100F));
        drawLeftText(context);
        matrices.popMatrix();
    }

    /**
     * Adds a stat to the list of stats to render based on game option
     * @param list    The current list of stats being rendered
     * @param key     Translation key to look up
     * @param value   The time value for the stat
     * @param check   The game option variable to check
     */
    protected void addStat(List<String> list, String key, long value, boolean check){
        // A disabled stat is left out, not blanked, so the rows below it move up.
        if(check)
            list.add(class_2561.method_43471(key).getString() + ": " + TimeData.formatForDisplay(value));
    }

    /**
      * The top level method that constructs the stats from stored stats data
      * @param context  Where the text will be drawn
     */
    protected void drawLeftText(class_332 context) {
        // The list is rebuilt every frame, so option changes show at once.
        List<String> list = Lists.newArrayList();
        // Stats are toggled visible OR show_stats is enabled AND the key binding is not held down
        if(StatsManager.getVisibility() || (Main.modOptions.getShowStats().method_41753() && !class_310.method_1551().field_1690.field_1907.method_1434())) {

            // Session time is computed live from its timer, while the other rows read stored
            // totals.
            addStat(list, "hp_stats.stats.session", StatsManager.getCurrentPlayTime(StatsManager.getSessionTimeData().sessionTimer),
                    Main.modOptions.getShowSession().method_41753());
            addStat(list, "hp_stats.stats.day", StatsManager.getTimeData().this_day_total,
                    Main.modOptions.getShowDaily().method_41753());
            addStat(list, "hp_stats.stats.week", StatsManager.getTimeData().this_week_total,
                    Main.modOptions.getShowWeekly().method_41753());
            addStat(list, "hp_stats.stats.month", StatsManager.getTimeData().this_month_total,
                    Main.modOptions.getShowMonthly().method_41753());
            addStat(list, "hp_stats.stats.year", StatsManager.getTimeData().this_year_total,
                    Main.modOptions.getShowYearly().method_41753());
            addStat(list, "hp_stats.stats.total", StatsManager.getTimeData().total,
                    Main.modOptions.getShowTotal().method_41753());

            this.drawText(context, list);
        }
    }


    /**
     * Draws the text to the screen at a location with the specified color values.
     * Also contains a colored backing block based on what the user specifies
     * @param context   Where the text will be drawn
     * @param text      Holds the list of stats to be draw
     */
    private void drawText(class_332 context, List<String> text) {
        // Alpha options are doubled before use, e.g. 64 becomes 128. They must stay within 0 to
        // 127, because java.awt.Color throws IllegalArgumentException for components outside 0 to
        // 255.
        // All of these options are used at the point of direct drawing
        int textColor = new Color(Main.modOptions.getTextColorRed().method_41753(),
                Main.modOptions.getTextColorGreen().method_41753(),
                Main.modOptions.getTextColorBlue().method_41753(),
                Main.modOptions.getTextColorAlpha().method_41753() * 2).getRGB();
        int backgroundColor = new Color(Main.modOptions.getBackgroundColorRed().method_41753(),
                Main.modOptions.getBackgroundColorGreen().method_41753(),
                Main.modOptions.getBackgroundColorBlue().method_41753(),
                Main.modOptions.getBackgroundColorAlpha().method_41753() * 2).getRGB();
        int backingWidth = Main.modOptions.getBackgroundWidth().method_41753();

        // A width of 0 turns the backing off. The backing does not size itself to the text.
        if (backingWidth != 0) {
            // The backing extends one unit past the text on each side. Example: with 3 rows it
            // spans y 0 to 36 and x 0 to backingWidth + 2. With no rows its height is zero.
            context.method_25294((X_BASE_POS - 1),
                    (Y_BASE_POS - 1),
                    (X_BASE_POS + backingWidth + 1),
                    (Y_BASE_POS + LINE_HEIGHT * text.size() - 1), backgroundColor);
        }

        for (int i = 0; i < text.size(); ++i) {
            String string = text.get(i);
            // A skipped entry still takes up its row, because yPos is based on i.
            if (Strings.isNullOrEmpty(string)) continue;
            int xPos = X_BASE_POS;
            int yPos = Y_BASE_POS + LINE_HEIGHT * i;
            context.method_51433(this.textRenderer, string, xPos, yPos, textColor, false);
        }
    }
}
