package net.minecraft.world.level.levelgen.feature.structures;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft 1.17.1's StructureTemplatePool. elements, the template of each element once per weight, is the stand-in's own. */
public class StructureTemplatePool {
    public final List<ResourceLocation> elements;

    public StructureTemplatePool(List<ResourceLocation> elements) {
        this.elements = elements;
    }
}
