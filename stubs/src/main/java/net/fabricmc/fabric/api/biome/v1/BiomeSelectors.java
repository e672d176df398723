package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

/** Stand-in for Fabric API's BiomeSelectors. */
public final class BiomeSelectors {
    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        // Matches a plain dimension name, while Fabric's selector asks whether the biome can
        // generate in the overworld.
        return context -> context.dimension().equals("overworld");
    }
}
