// Stand-in for the game's text renderer, written from the mod's calls; the draw context records
// the text handed with it.
package net.minecraft;

public class class_327 {
}
