// Stand-in for the game's 3D vector, written from the mod's calls.
package net.minecraft;

public record class_243(double x, double y, double z) {
}
