package net.minecraft.world.level.levelgen.structure;

/** Stand-in for Minecraft 1.17.1's StructurePiece: a piece and its box. */
public abstract class StructurePiece {
    private final BoundingBox box;

    protected StructurePiece(BoundingBox box) {
        this.box = box;
    }

    public void m_6324_(int x, int y, int z) {
        box.move(x, y, z);
    }

    public BoundingBox m_73547_() {
        return box;
    }
}
