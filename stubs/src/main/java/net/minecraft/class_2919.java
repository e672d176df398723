package net.minecraft;

import java.util.Random;

/** Stand-in for Minecraft 1.17's ChunkRandom. */
public class class_2919 extends Random {
    public class_2919(long seed) {
        super(seed);
    }
}
