package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.resources.ResourceLocation;
import standin.DataPack;

/** Stand-in for Minecraft 1.17.1's StructureManager: reads a template's size from the mod's data files. */
public class StructureManager {
    public int[] size(ResourceLocation template) {
        return DataPack.templateSize(template.namespace(), template.path());
    }
}
