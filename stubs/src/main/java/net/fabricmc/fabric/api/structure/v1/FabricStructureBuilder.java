package net.fabricmc.fabric.api.structure.v1;

import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_5311;
import net.minecraft.class_5314;

/** Stand-in for Fabric API's FabricStructureBuilder: registers a structure feature with its step and default spacing. */
public final class FabricStructureBuilder<FC, S extends class_3195<FC>> {
    private final class_2960 id;
    private final S structure;
    private class_2893.class_2895 step;
    private class_5314 defaultConfig;

    private FabricStructureBuilder(class_2960 id, S structure) {
        this.id = id;
        this.structure = structure;
    }

    public static <FC, S extends class_3195<FC>> FabricStructureBuilder<FC, S> create(class_2960 id, S structure) {
        return new FabricStructureBuilder<>(id, structure);
    }

    public FabricStructureBuilder<FC, S> step(class_2893.class_2895 step) {
        this.step = step;
        return this;
    }

    public FabricStructureBuilder<FC, S> defaultConfig(class_5314 config) {
        this.defaultConfig = config;
        return this;
    }

    /**
     * If step or defaultConfig is unset, this stub stores null, unlike Fabric API, whose register
     * throws.
     */
    public S register() {
        class_2378.method_10230(class_2378.STRUCTURE_FEATURE, id, structure);
        class_3195.STEPS.put(structure, step);
        class_5311.DEFAULT_STRUCTURES.put(structure, defaultConfig);
        return structure;
    }
}
