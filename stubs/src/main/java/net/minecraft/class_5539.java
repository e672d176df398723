package net.minecraft;

/** Stand-in for Minecraft 1.17's HeightLimitView: only the type; the plain terrain has no limits to ask. */
public interface class_5539 {
}
