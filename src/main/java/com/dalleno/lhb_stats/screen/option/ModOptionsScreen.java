/*
 * Shows the mod's top options menu with three buttons that open ColorScreen, VisibilityScreen and
 * OtherScreen, plus a button back to the parent screen. It is built the same way as ColorScreen.
 * method_25426 fills the shared layout, createButton delays building each target until its button
 * is pressed, and method_25419 hands the stored parent to field_22787.method_1507. Every
 * sub-screen gets this screen as parent and the same settings object, so one settings instance is
 * passed down through the nested menus.
 */
package com.dalleno.lhb_stats.screen.option;

import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_315;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_7842;
import net.minecraft.class_7845;
import net.minecraft.class_7847;
import net.minecraft.class_8132;
import net.minecraft.class_8667;

@Environment(EnvType.CLIENT)
public class ModOptionsScreen extends class_437 {
    private static final class_2561 TITLE_TEXT = class_2561.method_43471("hp_stats.options.title");
    private static final class_2561 COLOR_TEXT = class_2561.method_43471("hp_stats.options.color");
    private static final class_2561 OTHER_TEXT = class_2561.method_43471("hp_stats.options.other");
    private static final class_2561 VISIBILITY_TEXT = class_2561.method_43471("hp_stats.options.visibility");
    private static final int COLUMNS = 2;
    private final class_8132 layout = new class_8132(this, 61, 33);
    private final class_437 parent;
    private final class_315 settings;

    public ModOptionsScreen(class_437 parent, class_315 gameOptions) {
        super(TITLE_TEXT);
        this.parent = parent;
        this.settings = gameOptions;
    }

    protected void method_25426() {
        class_8667 directionalLayoutWidget = this.layout.method_48992(class_8667.method_52741().method_52735(8));
        directionalLayoutWidget.method_52738(new class_7842(TITLE_TEXT, this.field_22793), class_7847::method_46467);
        class_7845 gridWidget = new class_7845();
        gridWidget.method_46458().method_46477(4).method_46475(4).method_46467();
        // Three buttons are added to an adder built with COLUMNS of 2, in the order color,
        // visibility, other; changing the order of these calls changes the button order.
        class_7845.class_7939 adder = gridWidget.method_47610(COLUMNS);
        adder.method_47612(createButton(COLOR_TEXT, () -> {
            return new ColorScreen(this, this.settings);
        }));
        adder.method_47612(createButton(VISIBILITY_TEXT, () -> {
            return new VisibilityScreen(this, this.settings);
        }));
        adder.method_47612(createButton(OTHER_TEXT, () -> {
            return new OtherScreen(this, this.settings);
        }));
        this.layout.method_48999(gridWidget);
        // Like the option buttons, this one leaves by calling method_1507, but it hands over the
        // stored parent through method_25419 instead of a new screen.
        this.layout.method_48996(class_4185.method_46430(class_5244.field_24334, (button) -> {
            this.method_25419();
        }).method_46432(200).method_46431());
        this.layout.method_48206(this::method_37063);
        // Runs after every widget is in the layout so that method_48222 acts on the finished set.
        this.initTabNavigation();
    }

    protected void initTabNavigation() {
        this.layout.method_48222();
    }

    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    /**
     * Each press calls the supplier again, so pressing twice builds two separate screen instances.
     */
    private class_4185 createButton(class_2561 message, Supplier<class_437> screenSupplier) {
        return class_4185.method_46430(message, (button) -> {
            this.field_22787.method_1507(screenSupplier.get());
        }).method_46431();
    }
}
