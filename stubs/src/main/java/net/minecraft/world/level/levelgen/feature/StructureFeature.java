package net.minecraft.world.level.levelgen.feature;

import java.util.List;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** Stand-in for Minecraft 1.17.1's StructureFeature, a Forge registry entry. */
public abstract class StructureFeature<C> extends ForgeRegistryEntry<StructureFeature<?>> {
    /**
     * Empty here, unlike Minecraft, where it maps each vanilla structure's name to its feature.
     */
    public static final BiMap<String, StructureFeature<?>> f_67012_ = HashBiMap.create();
    public static List<StructureFeature<?>> f_67031_ = ImmutableList.of();

    /**
     * The codec is ignored here, while Minecraft builds the configured structure codec from it.
     */
    public StructureFeature(Codec<C> codec) {
    }

    public ConfiguredStructureFeature<C, StructureFeature<C>> m_67065_(C config) {
        return new ConfiguredStructureFeature<>(this, config);
    }

    public abstract StructureStartFactory<C> m_6258_();

    protected boolean m_142290_(
            ChunkGenerator chunkGenerator, BiomeSource biomeSource, long seed, WorldgenRandom random, ChunkPos chunkPos,
            Biome biome, ChunkPos featurePos, C config, LevelHeightAccessor heightAccessor) {
        return true;
    }

    public interface StructureStartFactory<C> {
        StructureStart<C> create(StructureFeature<C> feature, ChunkPos chunkPos, int references, long seed);
    }
}
