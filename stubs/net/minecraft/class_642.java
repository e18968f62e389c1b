// Stand-in for the game's saved server entry, written from the mod's calls; the mod reads nothing
// of it.
package net.minecraft;

public class class_642 {
}
