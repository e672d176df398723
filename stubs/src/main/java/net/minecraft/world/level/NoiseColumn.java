package net.minecraft.world.level;

import java.util.function.IntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for Minecraft 1.17.1's NoiseColumn: a column of block states, by height. */
public class NoiseColumn {
    private final IntFunction<BlockState> column;

    public NoiseColumn(IntFunction<BlockState> column) {
        this.column = column;
    }

    public BlockState m_8055_(BlockPos pos) {
        return column.apply(pos.m_123342_());
    }
}
