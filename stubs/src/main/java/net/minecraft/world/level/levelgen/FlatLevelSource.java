package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.chunk.ChunkGenerator;
import standin.Terrain;

/** Stand-in for Minecraft 1.17.1's FlatLevelSource, the superflat generator. */
public class FlatLevelSource extends ChunkGenerator {
    public static final Codec<FlatLevelSource> CODEC = new Codec<>() {};

    /**
     * Takes no flat layer settings, unlike Minecraft's.
     */
    public FlatLevelSource(StructureSettings settings, Terrain terrain) {
        super(settings, terrain);
    }

    @Override
    protected Codec<? extends ChunkGenerator> codec() {
        return CODEC;
    }
}
