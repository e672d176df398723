package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.class_5312;
import net.minecraft.class_5321;
import net.minecraft.class_5458;

/** Stand-in for Fabric API's BiomeModifications: keeps each added structure until the host applies it to a biome. */
public final class BiomeModifications {
    private static final List<Map.Entry<Predicate<BiomeSelectionContext>, class_5321<class_5312<?, ?>>>> STRUCTURES = new ArrayList<>();

    public static void addStructure(Predicate<BiomeSelectionContext> selector, class_5321<class_5312<?, ?>> key) {
        STRUCTURES.add(Map.entry(selector, key));
    }

    /** The host's part: adds to the context's biome each structure whose selector takes the context. */
    public static void apply(BiomeSelectionContext context) {
        for (Map.Entry<Predicate<BiomeSelectionContext>, class_5321<class_5312<?, ?>>> added : STRUCTURES) {
            if (added.getKey().test(context)) {
                context.biome().structures.add(class_5458.field_25930.method_10223(added.getValue().value()));
            }
        }
    }
}
