package net.minecraft.world.level;

/** Stand-in for Minecraft 1.17.1's LevelAccessor: only the type. */
public interface LevelAccessor {
}
