package net.minecraft.world.level;

/** Stand-in for Minecraft 1.17.1's ChunkPos. */
public class ChunkPos {
    public final int f_45578_;
    public final int f_45579_;

    public ChunkPos(int x, int z) {
        this.f_45578_ = x;
        this.f_45579_ = z;
    }
}
