/*
 * Checks what the HUD draws each frame: which stat lines appear, their text, colour and place, and
 * the backing fill behind them. Tests set options through Main.modOptions and read Host.frame's
 * recorded texts and fills. The setup before each test puts back the options other tests change
 * and makes sure a world is being tracked.
 */
package com.dalleno.lhb_stats;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.List;

import net.minecraft.class_332;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HudTest {

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /**
     * Resets the show flags, backing width, timer format and both keys. Scale, position and
     * colours are not reset here, so a test that needs them sets its own.
     */
    @BeforeEach
    void joinWithDefaults() {
        for (var show : List.of(Main.modOptions.getShowStats(), Main.modOptions.getShowSession(), Main.modOptions.getShowDaily(), Main.modOptions.getShowWeekly(),
                Main.modOptions.getShowMonthly(), Main.modOptions.getShowYearly(), Main.modOptions.getShowTotal())) {
            show.method_41748(true);
        }
        Main.modOptions.getBackgroundWidth().method_41748(0);
        Main.modOptions.getTimerFormat().method_41748(TimerFormats.SHORT);
        Host.client.setKeyDown(GLFW.GLFW_KEY_TAB, false);
        Host.client.setKeyDown(GLFW.GLFW_KEY_GRAVE_ACCENT, false);
        // One tick lets the released ` be seen before the next frame. A test that leaves the world
        // stops tracking, so the setup joins again only then.
        Host.ticks(1);
        if (!StatsManager.getActiveStatus()) {
            Host.joinLocal("Hud World");
        }
        Host.frame();
    }

    private static List<String> lines() {
        return Host.frame().texts.stream().map(class_332.Text::text).toList();
    }

    /**
     * Takes the text before the first colon. Every drawn line is expected to hold one, since
     * substring throws when indexOf returns -1.
     */
    private static List<String> labels() {
        return lines().stream().map(line -> line.substring(0, line.indexOf(':'))).toList();
    }

    @Test
    void drawsALinePerStatInTheChosenColourScaleAndPlaceOverItsBacking() {
        Main.modOptions.getScale().method_41748(10);
        Main.modOptions.getPosX().method_41748(50);
        Main.modOptions.getPosY().method_41748(50);
        Main.modOptions.getTextColorGreen().method_41748(0);
        Main.modOptions.getTextColorAlpha().method_41748(100);
        Main.modOptions.getBackgroundColorBlue().method_41748(255);
        Main.modOptions.getBackgroundWidth().method_41748(100);
        class_332 frame = Host.frame();

        assertEquals(List.of("Session", "Today", "This Week", "This Month", "This Year", "Total"), labels());
        // Text alpha 100 is drawn doubled as 200, and with green at 0 the white default becomes
        // (255, 0, 255, 200).
        int textColour = new Color(255, 0, 255, 200).getRGB();
        for (int i = 0; i < 6; i++) {
            class_332.Text text = frame.texts.get(i);
            assertTrue(text.text().matches("[^:]+: \\d+ \\(D\\), \\d+ \\(H\\), \\d+ \\(M\\), \\d+ \\(S\\)"), text.text());
            // Scale 2; 50% of 427 and 240 (213.5 and 120 pixels) is 106.75 and 60 scaled units.
            assertEquals(textColour, text.colour());
            assertEquals(2 * (1 + 106.75), text.x(), 0.01);
            // Row i sits 12 scaled units below row i - 1, so row 0 is drawn at y = 2 * 61 = 122
            // and row 1 at 146.
            assertEquals(2 * (1 + 12 * i + 60), text.y(), 0.01);
        }
        assertEquals(1, frame.fills.size());
        class_332.Fill backing = frame.fills.getFirst();
        // The backing starts at the position itself (213.5, 120) and ends at x = 2 * (102 +
        // 106.75) = 417.5 and y = 2 * 132 = 264. That height is 72 units, which is six rows of 12.
        assertArrayEquals(new float[] {213.5F, 120, 2 * (102 + 106.75F), 2 * (72 + 60)},
                new float[] {backing.x1(), backing.y1(), backing.x2(), backing.y2()}, 0.01F);
        // No background alpha is set in this test, so the default 64 is drawn doubled as 128, over
        // blue 255.
        assertEquals(new Color(0, 0, 255, 128).getRGB(), backing.colour());
    }

    @Test
    void shownWithTheKeyHeldOrWithShowStatsWhileTabIsUp() {
        // Tab is read at render time, since the frame after setting it changes with no tick. The `
        // key is picked up on a tick, so a tick follows each press or release of it.
        Host.client.setKeyDown(GLFW.GLFW_KEY_TAB, true);
        assertEquals(List.of(), lines(), "Tab held");
        Host.client.setKeyDown(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        Host.ticks(1);
        assertEquals(6, lines().size(), "` held with Tab");

        Main.modOptions.getShowStats().method_41748(false);
        Host.client.setKeyDown(GLFW.GLFW_KEY_TAB, false);
        assertEquals(6, lines().size(), "` held with Show Stats off");
        Host.client.setKeyDown(GLFW.GLFW_KEY_GRAVE_ACCENT, false);
        Host.ticks(1);
        assertEquals(List.of(), lines(), "Show Stats off");

        Host.client.setKeyDown(GLFW.GLFW_KEY_GRAVE_ACCENT, true);
        Host.ticks(1);
        // Once the world is left, nothing is drawn even with ` held.
        Host.client.method_73360();
        assertEquals(List.of(), lines(), "not tracking");
    }

    @Test
    void aStatSwitchedOffIsLeftOutAndTheRowsBelowMoveUp() {
        Main.modOptions.getShowDaily().method_41748(false);
        class_332 frame = Host.frame();
        assertEquals(List.of("Session", "This Week", "This Month", "This Year", "Total"), labels());
        // The gap is 12 times scale / 5. Scale is read back rather than fixed, because another
        // test may have left it at 10.
        assertEquals(frame.texts.get(0).y() + 12 * Main.modOptions.getScale().method_41753() / 5F, frame.texts.get(1).y());
    }

    @Test
    void noBackingAtWidthZero() {
        // The setup put the width back to 0, so the frame holds no fill at all.
        assertEquals(List.of(), Host.frame().fills);
    }

    @Test
    void timerFormats() {
        // 93784 seconds is 86400 + 7200 + 180 + 4, that is 1 day, 2 hours, 3 minutes and 4
        // seconds.
        assertEquals("1 (D), 2 (H), 3 (M), 4 (S)", TimeData.formatForDisplay(93784));
        Main.modOptions.getTimerFormat().method_41748(TimerFormats.LONG);
        assertEquals("1 (Days), 2 (Hours), 3 (Minutes), 4 (Seconds)", TimeData.formatForDisplay(93784));
        Main.modOptions.getTimerFormat().method_41748(TimerFormats.MINIMAL);
        assertEquals("1, 2, 3, 4", TimeData.formatForDisplay(93784));
    }
}
