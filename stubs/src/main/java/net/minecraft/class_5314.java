package net.minecraft;

/** Stand-in for Minecraft 1.17's StructureConfig: spacing and separation in chunks, and a salt. */
public record class_5314(int spacing, int separation, int salt) {
}
