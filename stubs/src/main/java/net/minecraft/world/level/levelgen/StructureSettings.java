package net.minecraft.world.level.levelgen;

import java.util.Map;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;

/** Stand-in for Minecraft 1.17.1's StructureSettings: the spacing of each structure, and the biomes of each configured one. */
public class StructureSettings {
    /**
     * Empty in this stub, unlike Minecraft, where it holds the spacing of each vanilla structure.
     */
    public static ImmutableMap<StructureFeature<?>, StructureFeatureConfiguration> f_64580_ = ImmutableMap.of();

    public ImmutableMap<StructureFeature<?>, ImmutableMultimap<ConfiguredStructureFeature<?, ?>, ResourceKey<Biome>>> f_189361_ = ImmutableMap.of();
    public Map<StructureFeature<?>, StructureFeatureConfiguration> f_64582_;

    public StructureSettings(Map<StructureFeature<?>, StructureFeatureConfiguration> structureConfig) {
        this.f_64582_ = structureConfig;
    }

    public Map<StructureFeature<?>, StructureFeatureConfiguration> m_64590_() {
        return f_64582_;
    }
}
