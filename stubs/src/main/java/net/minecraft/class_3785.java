package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft 1.17's StructurePool. elements, the template of each element once per weight, is the stand-in's own. */
public class class_3785 {
    public final List<class_2960> elements;

    public class_3785(List<class_2960> elements) {
        this.elements = elements;
    }
}
