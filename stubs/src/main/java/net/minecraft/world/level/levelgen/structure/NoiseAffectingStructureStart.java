/*
 * Adds nothing to its parent here, unlike Forge's, which widens the start's bounding box by 12
 * blocks on each side.
 */
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.feature.StructureFeature;

/** Stand-in for Minecraft 1.17.1's NoiseAffectingStructureStart. */
public abstract class NoiseAffectingStructureStart<C> extends StructureStart<C> {
    public NoiseAffectingStructureStart(StructureFeature<C> feature, ChunkPos chunkPos, int references, long seed) {
        super(feature, chunkPos, references, seed);
    }
}
