package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.17's StructuresConfig, the target of the mod's StructuresConfigAccessor. DEFAULT_STRUCTURES is the stand-in's own name. */
public class class_5311 {
    public static final Map<class_3195<?>, class_5314> DEFAULT_STRUCTURES = new HashMap<>();

    private final Map<class_3195<?>, class_5314> structures = new HashMap<>(DEFAULT_STRUCTURES);
}
