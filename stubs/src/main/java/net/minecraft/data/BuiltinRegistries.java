package net.minecraft.data;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;

/** Stand-in for Minecraft 1.17.1's BuiltinRegistries: the configured structure features and the noise settings. */
public class BuiltinRegistries {
    /**
     * Both registries start empty here, unlike Minecraft's, which hold the vanilla entries.
     */
    public static final Registry<ConfiguredStructureFeature<?, ?>> f_123862_ = new Registry<>(key("worldgen/configured_structure_feature"));
    public static final Registry<NoiseGeneratorSettings> f_123866_ = new Registry<>(key("worldgen/noise_settings"));

    private static <T> ResourceKey<Registry<T>> key(String path) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation("minecraft", path));
    }
}
