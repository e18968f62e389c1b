// Stand-in for the game's input types, written from the mod's calls.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        /** A keyboard key, by GLFW key code. */
        field_1668
    }
}
