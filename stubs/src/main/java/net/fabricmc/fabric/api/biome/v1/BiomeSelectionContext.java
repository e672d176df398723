package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1959;

/** Stand-in for Fabric API's BiomeSelectionContext: a biome, and the dimension it generates in. */
public record BiomeSelectionContext(class_1959 biome, String dimension) {
}
