package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

/** Stand-in for Minecraft 1.17.1's ConfiguredStructureFeature. config and tryStart are the stand-in's own. */
public class ConfiguredStructureFeature<FC, F extends StructureFeature<FC>> {
    public final F f_65403_;
    public final FC config;

    public ConfiguredStructureFeature(F feature, FC config) {
        this.f_65403_ = feature;
        this.config = config;
    }

    /** Asks the feature whether it starts in the chunk; where it does, returns its start, built. */
    public StructureStart<FC> tryStart(RegistryAccess registries, ChunkGenerator chunkGenerator, ChunkPos chunkPos, Biome biome, long seed) {
        if (!f_65403_.m_142290_(chunkGenerator, new BiomeSource(), seed, new WorldgenRandom(seed), chunkPos, biome, chunkPos, config, null)) {
            return null;
        }
        StructureStart<FC> start = f_65403_.m_6258_().create(f_65403_, chunkPos, 0, seed);
        start.m_142743_(registries, chunkGenerator, new StructureManager(), chunkPos, biome, config, null);
        return start;
    }
}
