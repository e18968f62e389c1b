// Stand-in for the game's option value with an id and a translation key, written from the mod's
// calls.
package net.minecraft;

public interface class_7291 {
    int method_7362();

    String method_7359();
}
