package net.minecraft;

/** Stand-in for Minecraft 1.17's BiomeSource: only the type; the plain terrain asks for no biome. */
public class class_1966 {
}
