package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Minecraft 1.17.1's PoolElementStructurePiece: a piece that places a template from a pool. */
public class PoolElementStructurePiece extends StructurePiece {
    public final ResourceLocation template;

    public PoolElementStructurePiece(ResourceLocation template, BoundingBox box) {
        super(box);
        this.template = template;
    }
}
