// Stand-in for the game's realm entry, written from the mod's calls; the mod reads nothing of it.
package net.minecraft;

public class class_4877 {
}
