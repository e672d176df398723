package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import standin.Box;

/** Stand-in for Minecraft 1.17's StructureStart: the pieces of one structure. box and pieces() are the stand-in's own. */
public abstract class class_3449<C> {
    private final class_3195<C> feature;
    protected final List<class_3443> field_15325 = new ArrayList<>();
    protected final class_2919 field_16715;
    public class_3341 box;

    /**
     * Ignores chunkPos and references in this stub, unlike Minecraft, whose StructureStart keeps
     * both.
     */
    public class_3449(class_3195<C> feature, class_1923 chunkPos, int references, long seed) {
        this.feature = feature;
        this.field_16715 = new class_2919(seed);
    }

    public abstract void method_16655(
            class_5455 registries, class_2794 chunkGenerator, class_3485 structureManager,
            class_1923 chunkPos, class_1959 biome, C config, class_5539 world
    );

    public class_3195<?> method_16656() {
        return feature;
    }

    protected void method_14969() {
        int[][] span = Box.span(field_15325.stream().map(class_3443::method_14935).toList());
        box = new class_3341(span[0], span[1]);
    }

    public List<class_3443> pieces() {
        return field_15325;
    }
}
