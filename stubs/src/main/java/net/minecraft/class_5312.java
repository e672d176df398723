package net.minecraft;

/** Stand-in for Minecraft 1.17's ConfiguredStructureFeature. Its members are the stand-in's own. */
public class class_5312<FC, F extends class_3195<FC>> {
    public final F feature;
    public final FC config;

    public class_5312(F feature, FC config) {
        this.feature = feature;
        this.config = config;
    }

    /** Asks the feature whether it starts in the chunk; where it does, returns its start, built. */
    public class_3449<FC> tryStart(class_5455 registries, class_2794 chunkGenerator, class_1923 chunkPos, class_1959 biome, long seed) {
        if (!feature.method_14026(chunkGenerator, new class_1966(), seed, new class_2919(seed), chunkPos, biome, chunkPos, config, null)) {
            return null;
        }
        class_3449<FC> start = feature.method_14016().create(feature, chunkPos, 0, seed);
        start.method_16655(registries, chunkGenerator, new class_3485(), chunkPos, biome, config, null);
        return start;
    }
}
