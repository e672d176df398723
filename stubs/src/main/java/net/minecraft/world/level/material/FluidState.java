package net.minecraft.world.level.material;

/** Stand-in for Minecraft 1.17.1's FluidState. */
public record FluidState(boolean empty) {
    public boolean m_76178_() {
        return empty;
    }
}
