package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;

/** Stand-in for Minecraft 1.17.1's ServerLevel: a server world with the server's registries and its chunk generator. */
public class ServerLevel extends Level {
    private final RegistryAccess registries;
    private final ServerChunkCache chunkSource;

    public ServerLevel(ResourceKey<Level> dimension, RegistryAccess registries, ChunkGenerator generator) {
        super(dimension);
        this.registries = registries;
        this.chunkSource = new ServerChunkCache(generator);
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    public RegistryAccess m_5962_() {
        return registries;
    }
}
