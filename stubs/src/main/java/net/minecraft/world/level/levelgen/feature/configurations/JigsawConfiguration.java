package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

/** Stand-in for Minecraft 1.17.1's JigsawConfiguration: a start pool and a depth. */
public record JigsawConfiguration(Supplier<StructureTemplatePool> startPool, int maxDepth) {
    public static final Codec<JigsawConfiguration> f_67756_ = new Codec<>() {};
}
