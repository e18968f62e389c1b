// Stand-in for the game's frame tick counter, written from the mod's calls; nothing reads it.
package net.minecraft;

public class class_9779 {
}
