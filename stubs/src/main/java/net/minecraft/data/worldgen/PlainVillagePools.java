package net.minecraft.data.worldgen;

import java.util.List;

import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

/** Stand-in for Minecraft 1.17.1's PlainVillagePools: the start pool, here holding no element. */
public class PlainVillagePools {
    public static final StructureTemplatePool f_127183_ = new StructureTemplatePool(List.of());
}
