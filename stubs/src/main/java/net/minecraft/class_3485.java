package net.minecraft;

import standin.DataPack;

/** Stand-in for Minecraft 1.17's StructureManager: reads a template's size from the mod's data files. */
public class class_3485 {
    public int[] size(class_2960 template) {
        return DataPack.templateSize(template.namespace(), template.path());
    }
}
