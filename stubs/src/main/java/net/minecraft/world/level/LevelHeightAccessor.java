package net.minecraft.world.level;

/** Stand-in for Minecraft 1.17.1's LevelHeightAccessor: only the type; the plain terrain has no limits to ask. */
public interface LevelHeightAccessor {
}
