package net.minecraft.world.level.levelgen.feature.configurations;

/** Stand-in for Minecraft 1.17.1's StructureFeatureConfiguration: spacing and separation in chunks, and a salt. */
public record StructureFeatureConfiguration(int spacing, int separation, int salt) {
}
