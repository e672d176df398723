package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

/** Stand-in for Minecraft 1.17.1's ServerChunkCache: only its chunk generator. */
public record ServerChunkCache(ChunkGenerator generator) {
    public ChunkGenerator m_8481_() {
        return generator;
    }
}
