/*
 * Runs the mod end to end through ForgeHost, which loads it once for the whole class, and then
 * checks registration, common setup, the changes made to each loaded world, and placement. The
 * static maps that setup writes are shared by all tests. Each world test builds its own
 * StructureSettings and inspects that same object after the load, because Main writes its fields
 * in place. Placement is checked with CFG_ZOMBIE_X8 at chunk (3, -2).
 */
package com.dalsaria;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.ForgeHost;
import standin.Terrain;

/** The mod as the Forge host constructs it, registers it, sets it up and loads worlds with it. */
class ForgeModTest {
    /**
     * With this terrain the fluid check passes, so the placement test expects a start.
     */
    static final Terrain DRY = new Terrain(71, 10, 20);

    /**
     * Every later test relies on the registry event and common setup having run in this load.
     */
    @BeforeAll
    static void load() throws Exception {
        ForgeHost.load();
    }

    /**
     * The nether dimension keeps Main's superflat-overworld check from applying. The settings
     * returned are the object Main rewrote through its field assignments.
     */
    static StructureSettings loadNether(ChunkGenerator generator) {
        ForgeHost.loadWorld(new ServerLevel(ForgeHost.dimension("the_nether"), ForgeHost.REGISTRIES, generator));
        return generator.m_62205_();
    }

    /**
     * Collects biome ids across all configured forms of one base feature. It throws if the feature
     * has no entry, because get then returns null.
     */
    static List<String> biomes(StructureSettings settings, StructureFeature<?> feature) {
        return settings.f_189361_.get(feature).values().stream().map(key -> key.location().toString()).toList();
    }

    @Test
    void registersTwelveNamedDungeonsWhenTheRegistryEventFires() {
        // The expected list follows the order in which Main registers its fields, so reordering
        // those fields fails this test.
        assertEquals(Stream.of("creeper", "skeleton", "zombie", "spider").flatMap(mob -> Stream.of("x1", "x4", "x8")
                        .map(size -> "dungeonvanilla:dungeon_" + mob + "_" + size)).toList(),
                ForgeRegistries.STRUCTURE_FEATURES.getValues().stream().map(feature -> feature.getRegistryName().toString()).toList());
        assertSame(SimpleStructureUndeground.class, Main.SPIDER_X8.get().getClass());
    }

    @Test
    void commonSetupRegistersSpacingNoiseSettingsAndConfiguredForms() {
        // Setup keys the name map by the full registry name, namespace included.
        assertSame(Main.ZOMBIE_X4.get(), StructureFeature.f_67012_.get("dungeonvanilla:dungeon_zombie_x4"));
        // All twelve calls pass true for transformSurroundingLand, so every dungeon must appear in
        // this list.
        assertTrue(StructureFeature.f_67031_.containsAll(ForgeRegistries.STRUCTURE_FEATURES.getValues()));
        assertEquals(new StructureFeatureConfiguration(100, 50, 823_456_790), StructureSettings.f_64580_.get(Main.ZOMBIE_X4.get()));
        for (String noise : new String[]{"minecraft:overworld", "minecraft:nether"}) {
            // Every noise settings entry must end up holding a mutable map that contains the
            // spacing, whether it started mutable or immutable.
            Map<StructureFeature<?>, StructureFeatureConfiguration> map = BuiltinRegistries.f_123866_.m_7745_(new ResourceLocation(noise)).m_64457_().m_64590_();
            assertFalse(map instanceof ImmutableMap);
            assertEquals(new StructureFeatureConfiguration(100, 50, 123_456_789), map.get(Main.SPIDER_X8.get()));
        }
        assertSame(CfgStructure.CFG_CREEPER_X1, BuiltinRegistries.f_123862_.m_7745_(new ResourceLocation("dungeonvanilla:configured_dungeon_creeper_x1")));
        // Exactly twelve configured forms are expected, so any other configured feature in this
        // registry would break the count.
        assertEquals(12, BuiltinRegistries.f_123862_.m_6579_().size());
    }

    @Test
    void aServerWorldGetsTheDungeonsInLandBiomesOnlyWithTheirSpacingAndKeepsOtherEntries() {
        // The null codec is acceptable here because this feature is used only as a map key.
        StructureFeature<?> other = new SimpleStructureUndeground("other", null);
        StructureSettings settings = ForgeHost.settings();
        // This pre-existing entry for a foreign feature must survive Main's rebuild of the biome
        // map.
        settings.f_189361_ = ImmutableMap.of(other, ImmutableMultimap.of());
        loadNether(new ChunkGenerator(settings, DRY));
        assertTrue(settings.f_189361_.containsKey(other));
        for (StructureFeature<?> dungeon : ForgeRegistries.STRUCTURE_FEATURES.getValues()) {
            // Only plains passes the category filter among the biomes this host supplies.
            assertEquals(List.of("minecraft:plains"), biomes(settings, dungeon));
            // The world starts with no spacing of its own, so each dungeon takes the default
            // registered in setup.
            assertEquals(StructureSettings.f_64580_.get(dungeon), settings.m_64590_().get(dungeon));
        }
    }

    @Test
    void theSuperflatOverworldAndClientWorldsAreLeftAlone() {
        StructureSettings settings = ForgeHost.settings();
        Map<StructureFeature<?>, StructureFeatureConfiguration> spacing = settings.m_64590_();
        // A flat generator in the overworld dimension triggers Main's early return, before any
        // biome or spacing change.
        ForgeHost.loadWorld(new ServerLevel(Level.f_46428_, ForgeHost.REGISTRIES, new FlatLevelSource(settings, DRY)));
        assertTrue(settings.f_189361_.isEmpty());
        // The spacing map is the same instance as before, which shows the field was never
        // replaced.
        assertSame(spacing, settings.m_64590_());
        // A plain Level is not a ServerLevel, so the load handler does nothing and must not throw.
        assertDoesNotThrow(() -> ForgeHost.loadWorld(new Level(Level.f_46428_)));
    }

    @Test
    void aTerraforgedWorldGetsTheBiomesButNoSpacing() {
        // The codec is registered under the terraforged namespace, so Main's registry lookup
        // returns that namespace and it stops before adding spacing.
        Codec<ChunkGenerator> terraforged = Registry.m_122965_(Registry.f_122890_, new ResourceLocation("terraforged:generator"), new Codec<>() {});
        StructureSettings settings = loadNether(new ChunkGenerator(ForgeHost.settings(), DRY) {
            @Override
            protected Codec<? extends ChunkGenerator> codec() {
                return terraforged;
            }
        });
        assertEquals(List.of("minecraft:plains"), biomes(settings, Main.CREEPER_X1.get()));
        // The biome mapping is done before the check, but the spacing map keeps its empty start.
        assertTrue(settings.m_64590_().isEmpty());
    }

    @Test
    void aFailedCodecLookUpStillAddsSpacingAndAWorldsOwnSpacingStays() {
        // The world already has spacing for CREEPER_X1, so putIfAbsent must keep it. Meanwhile the
        // throwing codec sends Main into its catch block, after which the missing spacings are
        // still added.
        StructureFeatureConfiguration own = new StructureFeatureConfiguration(7, 3, 42);
        StructureSettings settings = loadNether(new ChunkGenerator(new StructureSettings(ImmutableMap.of(Main.CREEPER_X1.get(), own)), DRY) {
            @Override
            protected Codec<? extends ChunkGenerator> codec() {
                throw new IllegalStateException("no codec");
            }
        });
        assertSame(own, settings.m_64590_().get(Main.CREEPER_X1.get()));
        assertEquals(StructureSettings.f_64580_.get(Main.SKELETON_X4.get()), settings.m_64590_().get(Main.SKELETON_X4.get()));
    }

    static StructureStart<?> start(Terrain terrain) {
        // The call yields null when the fluid check rejects the chunk, as the last test expects.
        return CfgStructure.CFG_ZOMBIE_X8.tryStart(ForgeHost.REGISTRIES, new ChunkGenerator(ForgeHost.settings(), terrain), new ChunkPos(3, -2), null, 0);
    }

    @Test
    void buildsOnDryGroundRaisedByOneAndCentredOnTheChunkCorner() {
        // Chunk (3, -2) has its corner at (48, -32). The x range gives (38 + 58) / 2 = 48 and the
        // z range gives (-42 + -22) / 2 = -32, so the box is centred on that corner.
        assertEquals("[38, 36, -42]..[58, 41, -22]", start(DRY).m_73601_().toString());
    }

    @Test
    void takesNoChunkWhereTheBlockAtHalfTheLandHeightHoldsFluid() {
        assertNull(start(new Terrain(71, 35, 35)));
    }
}
