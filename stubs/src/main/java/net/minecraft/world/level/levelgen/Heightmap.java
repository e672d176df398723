package net.minecraft.world.level.levelgen;

/** Stand-in for Minecraft 1.17.1's Heightmap, with the one Types constant that the mod names. */
public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG
    }
}
