package net.minecraft.world.level.biome;

/** Stand-in for Minecraft 1.17.1's BiomeSource: only the type; the plain terrain asks for no biome. */
public class BiomeSource {
}
