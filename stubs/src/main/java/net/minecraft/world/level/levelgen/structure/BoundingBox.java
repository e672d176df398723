package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import standin.Box;

/** Stand-in for Minecraft 1.17.1's BoundingBox. */
public class BoundingBox extends Box {
    public BoundingBox(int[] min, int[] max) {
        super(min, max);
    }

    public BlockPos m_162394_() {
        return new BlockPos(center(0), center(1), center(2));
    }
}
