// Stand-in for the game's key binding, written from the mod's calls.
package net.minecraft;

public class class_304 {
    final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String id, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    /** True once for each press not yet consumed. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    /** True while the key is held. */
    public boolean method_1434() {
        return pressed;
    }

    void setDown(boolean down) {
        if (down && !pressed) {
            timesPressed++;
        }
        pressed = down;
    }
}
