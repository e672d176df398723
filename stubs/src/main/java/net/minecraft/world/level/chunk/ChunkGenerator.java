package net.minecraft.world.level.chunk;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.StructureSettings;
import standin.Terrain;

/** Stand-in for Minecraft 1.17.1's ChunkGenerator, generating the stand-in's plain terrain; CODEC is the noise generator's. */
public class ChunkGenerator {
    public static final Codec<ChunkGenerator> CODEC = new Codec<>() {};

    private final StructureSettings settings;
    private final Terrain terrain;

    public ChunkGenerator(StructureSettings settings, Terrain terrain) {
        this.settings = settings;
        this.terrain = terrain;
    }

    protected Codec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    public StructureSettings m_62205_() {
        return settings;
    }

    /**
     * Ignores all its arguments and gives one height everywhere, unlike Minecraft's noise
     * generator, which computes it per column.
     */
    public int m_142647_(int x, int z, Heightmap.Types type, LevelHeightAccessor level) {
        return terrain.landHeight();
    }

    public NoiseColumn m_141914_(int x, int z, LevelHeightAccessor level) {
        return new NoiseColumn(y -> new BlockState(terrain.fluidAt(y)));
    }
}
