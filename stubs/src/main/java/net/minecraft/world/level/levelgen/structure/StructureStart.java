package net.minecraft.world.level.levelgen.structure;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import standin.Box;

/** Stand-in for Minecraft 1.17.1's StructureStart: the pieces of one structure, whose box is theirs when asked. */
public abstract class StructureStart<C> implements StructurePieceAccessor {
    private final StructureFeature<C> feature;
    protected final List<StructurePiece> f_73562_ = new ArrayList<>();
    protected final WorldgenRandom f_73564_;

    /**
     * chunkPos and references are ignored in this stub, unlike Minecraft, which keeps both.
     */
    public StructureStart(StructureFeature<C> feature, ChunkPos chunkPos, int references, long seed) {
        this.feature = feature;
        this.f_73564_ = new WorldgenRandom(seed);
    }

    public abstract void m_142743_(
            RegistryAccess registryAccess, ChunkGenerator chunkGenerator, StructureManager structureManager,
            ChunkPos chunkPos, Biome biome, C config, LevelHeightAccessor heightAccessor);

    public StructureFeature<?> m_73610_() {
        return feature;
    }

    public BoundingBox m_73601_() {
        int[][] span = Box.span(f_73562_.stream().map(StructurePiece::m_73547_).toList());
        return new BoundingBox(span[0], span[1]);
    }

    @Override
    public void addPiece(StructurePiece piece) {
        f_73562_.add(piece);
    }

    public List<StructurePiece> pieces() {
        return f_73562_;
    }
}
