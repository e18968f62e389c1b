// Stand-in for the game's common screen texts, written from the mod's calls.
package net.minecraft;

public final class class_5244 {
    public static final class_2561 field_24334 = class_2561.method_43470("Done");

    private class_5244() {
    }
}
