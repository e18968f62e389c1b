/*
 * Checks the options screens and how options are stored. It presses buttons by their text to walk
 * through every page and back to the parent screen, and opens the screen through the modmenu entry
 * point. It also follows a changed value to the next frame, to options.txt when the world is left,
 * and to a new ModOptions reading that file. The last test loads a file mixing good and bad lines
 * to show which values load.
 */
package com.dalleno.lhb_stats;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalleno.lhb_stats.option.ModOptions;
import com.dalleno.lhb_stats.screen.option.ModOptionsScreen;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.ModLoader;
import net.minecraft.class_2561;
import net.minecraft.class_353;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7172;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class OptionsTest {
    /**
     * A single instance is used as the parent, so assertSame can show that the very same screen
     * comes back.
     */
    private static final class_437 GAME_MENU = new class_437(class_2561.method_43470("Game Menu")) { };

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    /**
     * Takes the options of the first class_353 on the open screen, and throws if that screen has
     * no such list.
     */
    private static List<class_7172<?>> listed() {
        return Host.client.field_1755.children().stream().filter(class_353.class::isInstance).findFirst()
                .map(list -> ((class_353) list).options()).orElseThrow();
    }

    private static List<String> buttons() {
        return Host.client.field_1755.children().stream().filter(class_4185.class::isInstance).map(button -> button.message().getString()).toList();
    }

    private static String title() {
        return Host.client.field_1755.title().getString();
    }

    @Test
    void equalsKeyOpensTheOptionsWhoseButtonsOpenEachPageAndDoneGoesBack() {
        Host.client.method_1507(GAME_MENU);
        // The key is pressed and released before the tick, and the screen still opens on that
        // tick.
        Host.client.setKeyDown(GLFW.GLFW_KEY_EQUAL, true);
        Host.client.setKeyDown(GLFW.GLFW_KEY_EQUAL, false);
        Host.ticks(1);
        assertInstanceOf(ModOptionsScreen.class, Host.client.field_1755);

        Host.press("Color...");
        Host.press("Text Color");
        // Each colour page lists its alpha first, then red, green and blue.
        assertEquals(List.of(Main.modOptions.getTextColorAlpha(), Main.modOptions.getTextColorRed(), Main.modOptions.getTextColorGreen(), Main.modOptions.getTextColorBlue()), listed());
        Host.press("Done");
        // Done on a colour page returns to the Color page with its three buttons.
        assertEquals(List.of("Text Color", "Background Color", "Done"), buttons());
        Host.press("Background Color");
        assertEquals(List.of(Main.modOptions.getBackgroundColorAlpha(), Main.modOptions.getBackgroundColorRed(), Main.modOptions.getBackgroundColorGreen(),
                Main.modOptions.getBackgroundColorBlue()), listed());
        Host.press("Done");
        assertEquals("Color", title());
        Host.press("Done");
        assertEquals(List.of("Color...", "Visibility...", "Other...", "Done"), buttons());

        Host.press("Visibility...");
        assertEquals(List.of(Main.modOptions.getShowStats(), Main.modOptions.getShowSession(), Main.modOptions.getShowDaily(), Main.modOptions.getShowWeekly(),
                Main.modOptions.getShowMonthly(), Main.modOptions.getShowYearly(), Main.modOptions.getShowTotal()), listed());
        Host.press("Done");
        Host.press("Other...");
        // The default delay of 10 reads "~10 Minutes"; the number options show their bare values.
        assertEquals(List.of("AFK Delay: ~10 Minutes", "Timer Format: Short", "Scale: 5", "Position X: 0", "Position Y: 0", "Background Width: 0"),
                listed().stream().map(option -> option.text().getString()).toList());
        Host.press("Done");
        assertEquals("Stats Options", title());
        Host.press("Done");
        // Each Done goes back one level, and the last one returns the exact screen the options
        // were opened over.
        assertSame(GAME_MENU, Host.client.field_1755);
    }

    @Test
    void modMenuOpensTheSameScreenOverTheParentItGives() {
        // The first object registered under "modmenu" is taken to be the ModMenuApi.
        ModMenuApi modMenu = (ModMenuApi) ModLoader.entrypoints("modmenu").getFirst();
        Host.client.method_1507(modMenu.getModConfigScreenFactory().create(GAME_MENU));
        assertInstanceOf(ModOptionsScreen.class, Host.client.field_1755);
        Host.press("Done");
        assertSame(GAME_MENU, Host.client.field_1755);
    }

    @Test
    void aValueChangedOnItsScreenShowsNextFrameIsWrittenOnLeavingAndReadNextStart() throws Exception {
        Host.joinLocal("Options World");
        Host.frame();
        Host.client.method_1507(new ModOptionsScreen(null, Host.client.field_1690));
        Host.press("Visibility...");
        @SuppressWarnings("unchecked")
        class_7172<Boolean> showTotal = (class_7172<Boolean>) listed().get(6);
        showTotal.method_41748(false);
        // The change appears in the very next frame, before anything is saved.
        assertFalse(Host.frame().texts.stream().anyMatch(text -> text.text().startsWith("Total")));

        // Leaving the world writes options.txt. A new ModOptions built on that same folder reads
        // the false back.
        Host.client.method_73360();
        assertTrue(Files.readAllLines(Path.of("config/lhb_stats/options.txt")).contains("hp_stats.options.show_total:false"));
        assertFalse(new ModOptions(Host.client, new File("./config/lhb_stats/")).getShowTotal().method_41753());
    }

    @Test
    void aValueThatCantBeReadKeepsItsDefaultWhileTheOthersLoad() throws Exception {
        Files.createDirectories(Path.of("config/unreadable"));
        // Expected results: "big" isn't a number and keeps 5, pos_x loads 40, "maybe" keeps true,
        // show_session loads false, 99 is above 30 and keeps 10, 2 loads MINIMAL, and the red line
        // without a colon is skipped and keeps 255.
        Files.write(Path.of("config/unreadable/options.txt"), List.of("hp_stats.options.scale:big", "hp_stats.options.pos_x:40",
                "hp_stats.options.show_total:maybe", "hp_stats.options.show_session:false", "hp_stats.options.afk_delay:99",
                "hp_stats.options.timer_format:2", "hp_stats.options.text_color.red"));
        ModOptions read = new ModOptions(Host.client, new File("./config/unreadable/"));
        assertEquals(List.of(5, 40, true, false, 10, TimerFormats.MINIMAL, 255),
                List.of(read.getScale().method_41753(), read.getPosX().method_41753(), read.getShowTotal().method_41753(),
                        read.getShowSession().method_41753(), read.getAfkDelay().method_41753(), read.getTimerFormat().method_41753(),
                        read.getTextColorRed().method_41753()));
    }
}
