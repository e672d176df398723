package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.FluidState;

/** Stand-in for Minecraft 1.17.1's BlockState: only whether a fluid is in the block. */
public record BlockState(boolean fluid) {
    public FluidState m_60819_() {
        return new FluidState(!fluid);
    }
}
