// Stand-in for the game's cookie storage, written from the mod's calls; the mod reads nothing of it.
package net.minecraft;

public class class_9112 {
}
