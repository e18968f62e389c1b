// Stand-in for the game's world save paths, written from the mod's calls.
package net.minecraft;

public record class_5218(String path) {
    /** The world's root save folder. */
    public static final class_5218 field_24188 = new class_5218(".");
}
