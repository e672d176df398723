package net.minecraft;

/** Stand-in for Minecraft 1.17's Heightmap, with the one Type that the mod names. */
public class class_2902 {
    public enum class_2903 {
        field_13194
    }
}
