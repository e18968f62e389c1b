// Stand-in for the game's client player, written from the mod's calls.
package net.minecraft;

public class class_746 {
    private class_243 position = new class_243(0, 64, 0);

    public class_243 method_19538() {
        return position;
    }

    /** Host: the player moves, and its position is replaced. */
    public void moveTo(double x, double y, double z) {
        position = new class_243(x, y, z);
    }
}
