package net.minecraft.world.level.levelgen.feature.structures;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.PoolElementStructurePiece;
import net.minecraft.world.level.levelgen.structure.StructurePieceAccessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;

/**
 * Stand-in for Minecraft 1.17.1's JigsawPlacement: places one start piece, from an element of the start pool picked
 * with the given random, its box the template's size from pos, and no further pieces.
 */
public class JigsawPlacement {
    public static void m_161612_(
            RegistryAccess registryAccess, JigsawConfiguration config, PieceFactory pieceFactory, ChunkGenerator chunkGenerator,
            StructureManager structureManager, BlockPos pos, StructurePieceAccessor pieces, Random random,
            boolean expansionHack, boolean surface, LevelHeightAccessor heightAccessor
    ) {
        List<ResourceLocation> elements = config.startPool().get().elements;
        ResourceLocation template = elements.get(random.nextInt(elements.size()));
        int[] size = structureManager.size(template);
        // surface is ignored and no rotation is picked, so the box always starts at pos; Minecraft
        // rotates the piece at random and, with surface set, moves it onto the terrain's surface.
        int[] min = {pos.m_123341_(), pos.m_123342_(), pos.m_123343_()};
        int[] max = {min[0] + size[0] - 1, min[1] + size[1] - 1, min[2] + size[2] - 1};
        pieces.addPiece(pieceFactory.create(template, new BoundingBox(min, max)));
    }

    public interface PieceFactory {
        PoolElementStructurePiece create(ResourceLocation template, BoundingBox box);
    }
}
