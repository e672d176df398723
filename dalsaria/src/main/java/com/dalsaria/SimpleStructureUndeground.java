/*
 * Defines the underground dungeon feature that all twelve registrations share. A chunk qualifies
 * only when the block at half its land height holds no fluid, and its Start then builds a jigsaw
 * layout from that same height. Both steps sample the chunk's minimum corner and read the land
 * height the same way, so the fluid test and the start position agree. After placement the pieces
 * are raised one block and shifted so that the first piece's box is centred on that corner.
 */
package com.dalsaria;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.structures.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.NoiseAffectingStructureStart;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

/**
 * An underground dungeon whose layout starts from the pool of its id, resolved under MODID, for example
 * "dungeonvanilla:dungeon_zombie_x1/start_pool".
 */
public class SimpleStructureUndeground extends StructureFeature<JigsawConfiguration>
{
    /**
     * Start joins this with MODID and "/start_pool" to name the pool, so it must match the pool's
     * path; the twelve instances differ only in this string.
     */
    private final String id;

    public SimpleStructureUndeground(String id, Codec<JigsawConfiguration> codec)
    {
        super(codec);
        this.id = id;
    }

    /**
     * The returned factory creates each start, and Start reads the id back from its owning
     * feature.
     */
    @Override
    public StructureFeature.StructureStartFactory<JigsawConfiguration> m_6258_()
    {
        return SimpleStructureUndeground.Start::new;
    }

    @Override
    protected boolean m_142290_(ChunkGenerator chunkGenerator, BiomeSource biomeSource, long seed, WorldgenRandom chunkRandom,
                                ChunkPos chunkPos, Biome biome, ChunkPos featurePos, JigsawConfiguration config,
                                LevelHeightAccessor heightAccessor)
    {
        // The chunk's minimum corner, the same column that Start builds on.
        BlockPos cornerOfChunk = new BlockPos(chunkPos.f_45578_ * 16, 0, chunkPos.f_45579_ * 16);

        // Start reads the same heightmap at the same column, so the height tested here is the one
        // the layout starts from.
        int landHeight = chunkGenerator.m_142647_(cornerOfChunk.m_123341_(), cornerOfChunk.m_123343_(), Heightmap.Types.WORLD_SURFACE_WG, heightAccessor);
        NoiseColumn columnOfBlocks = chunkGenerator.m_141914_(cornerOfChunk.m_123341_(), cornerOfChunk.m_123343_(), heightAccessor);
        // The sample is taken landHeight / 2 above the y-0 corner, and integer division rounds
        // down, so a land height of 71 samples y 35.
        BlockState blockAtHalfHeight = columnOfBlocks.m_8055_(cornerOfChunk.m_6630_(landHeight / 2));

        // only generate where the block at half the land height holds no fluid
        return blockAtHalfHeight.m_60819_().m_76178_();
    }

    public static class Start extends NoiseAffectingStructureStart<JigsawConfiguration>
    {
        public Start(StructureFeature<JigsawConfiguration> structureIn, ChunkPos chunkPos, int referenceIn, long seedIn)
        {
            super(structureIn, chunkPos, referenceIn, seedIn);
        }

        @Override
        public void m_142743_(RegistryAccess registryAccess, ChunkGenerator chunkGenerator, StructureManager structureManager,
                              ChunkPos chunkPos, Biome biome, JigsawConfiguration config, LevelHeightAccessor heightAccessor)
        {
            BlockPos.MutableBlockPos cornerPos = new BlockPos.MutableBlockPos(chunkPos.f_45578_ * 16, 0, chunkPos.f_45579_ * 16);
            // The height is recomputed here rather than passed in, because the two methods share
            // no state.
            int landHeight = chunkGenerator.m_142647_(cornerPos.m_123341_(), cornerPos.m_123343_(), Heightmap.Types.WORLD_SURFACE_WG, heightAccessor);

            // The config passed in goes unused. The new config's pool supplier resolves the name
            // only when it is called, using the id of this start's feature, and the cast requires
            // that feature to be a SimpleStructureUndeground.
            JigsawConfiguration startPool = new JigsawConfiguration(
                    () -> registryAccess.m_175515_(Registry.f_122884_)
                            .m_7745_(new ResourceLocation(Main.MODID, ((SimpleStructureUndeground) m_73610_()).id + "/start_pool")),
                    10);

            // The start sits at the height that m_142290_ tested for fluid.
            BlockPos startPos = new BlockPos(cornerPos.m_123341_(), landHeight / 2, cornerPos.m_123343_());
            // The steps below read the placed pieces from f_73562_, so they must run after this
            // call.
            JigsawPlacement.m_161612_(registryAccess, startPool, PoolElementStructurePiece::new, chunkGenerator, structureManager,
                    startPos, this, f_73564_, false, false, heightAccessor);

            // Every piece moves one block up, then is re-centred horizontally on the chunk's corner.
            f_73562_.forEach(piece -> piece.m_6324_(0, 1, 0));

            // At least one piece must have been placed, since get(0) on an empty list throws. Only
            // the first piece's box sets the centre, and the other pieces keep their offsets from
            // it.
            Vec3i structureCenter = f_73562_.get(0).m_73547_().m_162394_();
            // For example, a corner at (48, -32) and a centre at x 40, z -30 give offsets 8 and
            // -2, which move that centre onto the corner.
            int xOffset = cornerPos.m_123341_() - structureCenter.m_123341_();
            int zOffset = cornerPos.m_123343_() - structureCenter.m_123343_();

            for (StructurePiece structurePiece : f_73562_)
            {
                // Every piece gets the same offset, the first one included, so the layout moves as
                // one.
                structurePiece.m_6324_(xOffset, 0, zOffset);
            }
        }
    }
}
