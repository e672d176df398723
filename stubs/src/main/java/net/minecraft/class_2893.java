package net.minecraft;

/** Stand-in for Minecraft 1.17's GenerationStep, with the one step of Feature that the mod names. */
public class class_2893 {
    public enum class_2895 {
        field_13172
    }
}
