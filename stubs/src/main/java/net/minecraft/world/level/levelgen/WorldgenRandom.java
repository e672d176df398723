package net.minecraft.world.level.levelgen;

import java.util.Random;

/** Stand-in for Minecraft 1.17.1's WorldgenRandom. */
public class WorldgenRandom extends Random {
    public WorldgenRandom(long seed) {
        super(seed);
    }
}
