/*
 * Defines an underground structure built from a pool named by pathPool. A placement check rejects
 * chunks whose corner column holds fluid at half the surface height. A Start assembles pieces at
 * half that height and re-centres them on the chunk corner. Main creates one instance per dungeon
 * variant, each with its own pool path. method_14016 supplies Start's constructor, and Start reads
 * pathPool back from its owning structure.
 */
package com.dalsaria.dungeonvanillaplus.fabric;

import com.mojang.serialization.Codec;

import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_1966;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2382;
import net.minecraft.class_2680;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_2919;
import net.minecraft.class_2960;
import net.minecraft.class_3111;
import net.minecraft.class_3195;
import net.minecraft.class_3443;
import net.minecraft.class_3485;
import net.minecraft.class_3778;
import net.minecraft.class_3790;
import net.minecraft.class_3812;
import net.minecraft.class_4183;
import net.minecraft.class_4966;
import net.minecraft.class_5455;
import net.minecraft.class_5539;

public class SimpleStructureUnderground extends class_3195<class_3111> {

    /**
     * Relative pool path such as "dungeon_zombie_x1/start_pool"; set once in the constructor and
     * resolved in the Main.MOD_ID namespace during generation.
     */
    private final String pathPool;

    public SimpleStructureUnderground(Codec<class_3111> codec, String pathPool) {
        super(codec);
        this.pathPool = pathPool;
    }

    @Override
    public class_3195.class_3774<class_3111> method_14016() {
        // The constructor reference serves as the start factory, so every start for this structure
        // is a SimpleStructureUnderground.Start.
        return SimpleStructureUnderground.Start::new;
    }

    @Override
    protected boolean method_14026(
            class_2794 chunkGenerator, class_1966 biomeSource, long seed, class_2919 chunkRandom,
            class_1923 chunkPos, class_1959 biome, class_1923 featurePos, class_3111 featureConfig,
            class_5539 heightLimitView
    ) {
        // Block coordinates of the chunk's corner: chunk (3, -2) gives (48, 0, -32). Only this
        // column is examined, not the rest of the chunk.
        class_2338 cornerOfChunk = new class_2338(chunkPos.field_9181 * 16, 0, chunkPos.field_9180 * 16);

        int landHeight = chunkGenerator.method_18028(cornerOfChunk.method_10263(), cornerOfChunk.method_10260(), class_2902.class_2903.field_13194, heightLimitView);
        class_4966 columnOfBlocks = chunkGenerator.method_26261(cornerOfChunk.method_10263(), cornerOfChunk.method_10260(), heightLimitView);
        // landHeight / 2 uses integer division, so heights 70 and 71 both test y = 35. This is the
        // same height at which Start places the structure.
        class_2680 blockAtHalfHeight = columnOfBlocks.method_32892(cornerOfChunk.method_10086(landHeight / 2));

        // only generate where the block at half the land height holds no fluid
        return blockAtHalfHeight.method_26227().method_15769();
    }

    public static class Start extends class_4183<class_3111> {

        public Start(class_3195<class_3111> structureIn, class_1923 chunkPos, int referenceIn, long seedIn) {
            super(structureIn, chunkPos, referenceIn, seedIn);
        }

        @Override
        public void method_16655(
                class_5455 dynamicRegistryManager, class_2794 chunkGenerator, class_3485 structureManager,
                class_1923 chunkPos, class_1959 biome, class_3111 defaultFeatureConfig, class_5539 heightLimitView
        ) {
            // The corner is computed the same way as in the placement check, so the start uses the
            // column that passed it.
            class_2338.class_2339 cornerPos = new class_2338.class_2339(chunkPos.field_9181 * 16, 0, chunkPos.field_9180 * 16);
            int landHeight = chunkGenerator.method_18028(cornerPos.method_10263(), cornerPos.method_10260(), class_2902.class_2903.field_13194, heightLimitView);

            // The supplier looks up the pool in registry field_25917 at MOD_ID:pathPool. The cast
            // requires this start's structure to be a SimpleStructureUnderground. The number 10 is
            // passed through unchanged as the second argument.
            class_3812 structureSettingsAndStartPool = new class_3812(
                    () -> dynamicRegistryManager.method_30530(class_2378.field_25917)
                            .method_10223(new class_2960(Main.MOD_ID, ((SimpleStructureUnderground) method_16656()).pathPool)),
                    10);

            // The start sits at half the surface height, e.g. y = 35 for a surface at 70, before
            // any later shifts.
            class_2338 startPos = new class_2338(cornerPos.method_10263(), landHeight / 2, cornerPos.method_10260());
            // Generated pieces are added to this start's list field_15325, which the following
            // steps move.
            class_3778.method_30419(
                    dynamicRegistryManager, structureSettingsAndStartPool, class_3790::new,
                    chunkGenerator, structureManager, startPos, this, field_16715,
                    false, false, heightLimitView
            );

            // Every piece is raised one block before the horizontal re-centring.
            field_15325.forEach(piece -> piece.method_14922(0, 1, 0));

            // re-centre the generated pieces on the chunk origin
            class_2382 structureCenter = field_15325.get(0).method_14935().method_22874();
            int xOffset = cornerPos.method_10263() - structureCenter.method_10263();
            int zOffset = cornerPos.method_10260() - structureCenter.method_10260();

            for (class_3443 structurePiece : field_15325) {
                structurePiece.method_14922(xOffset, 0, zOffset);
            }

            // Called only after every piece has reached its final position.
            method_14969();
        }
    }
}
