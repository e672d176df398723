/*
 * Adds nothing to its parent here, unlike Minecraft's, which widens the start's bounding box by 12
 * blocks on each side.
 */
package net.minecraft;

/** Stand-in for Minecraft 1.17's MarginedStructureStart. */
public abstract class class_4183<C> extends class_3449<C> {
    public class_4183(class_3195<C> feature, class_1923 chunkPos, int references, long seed) {
        super(feature, chunkPos, references, seed);
    }
}
