package net.minecraftforge.registries;

import net.minecraft.world.level.levelgen.feature.StructureFeature;

/** Stand-in for Forge's ForgeRegistries: only the structure features. */
public class ForgeRegistries {
    public static final IForgeRegistry<StructureFeature<?>> STRUCTURE_FEATURES = new IForgeRegistry<>();
}
