package net.minecraft.core;

/** Stand-in for Minecraft 1.17.1's BlockPos, and its MutableBlockPos. */
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /**
     * Even for 0 this makes a new BlockPos, where Minecraft returns this.
     */
    public BlockPos m_6630_(int distance) {
        return new BlockPos(m_123341_(), m_123342_() + distance, m_123343_());
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }
    }
}
