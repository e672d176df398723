package net.minecraft;

import java.util.function.Supplier;

/** Stand-in for Minecraft 1.17's StructurePoolFeatureConfig: a start pool and a depth. */
public record class_3812(Supplier<class_3785> startPool, int size) {
}
