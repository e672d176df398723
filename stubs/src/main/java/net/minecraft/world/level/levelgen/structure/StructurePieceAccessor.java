package net.minecraft.world.level.levelgen.structure;

/** Stand-in for Minecraft 1.17.1's StructurePieceAccessor. */
public interface StructurePieceAccessor {
    void addPiece(StructurePiece piece);
}
