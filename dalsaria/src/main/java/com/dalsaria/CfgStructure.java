/*
 * Builds one configured structure for each of the twelve structure features registered in Main
 * (creeper, skeleton, zombie and spider, each at x1, x4 and x8) and records them in
 * BuiltinRegistries.f_123862_ under ids in the Main.MODID namespace. Each field is filled when the
 * class is initialised, by calling m_67065_ on a feature's RegistryObject value with a
 * JigsawConfiguration. Initialisation therefore needs Main's deferred register to have already
 * populated those objects. registerConfiguredStructures is called from Main's queued setup work,
 * and Main's world-load handler reads these same field instances when assigning biomes.
 */
package com.dalsaria;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.data.worldgen.PlainVillagePools;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;

public class CfgStructure
{
    /**
     * Every field uses the same pool supplier PlainVillagePools.f_127183_ and the same second
     * argument 0. The twelve differ only in which of Main's features they come from, so editing
     * one line changes one variant and leaves the others as they are.
     */
    public static final ConfiguredStructureFeature<?, ?> CFG_CREEPER_X1 = Main.CREEPER_X1.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
    public static final ConfiguredStructureFeature<?, ?> CFG_CREEPER_X4 = Main.CREEPER_X4.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
    public static final ConfiguredStructureFeature<?, ?> CFG_CREEPER_X8 = Main.CREEPER_X8.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));

    public static final ConfiguredStructureFeature<?, ?> CFG_SKELETON_X1 = Main.SKELETON_X1.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
    public static final ConfiguredStructureFeature<?, ?> CFG_SKELETON_X4 = Main.SKELETON_X4.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
    public static final ConfiguredStructureFeature<?, ?> CFG_SKELETON_X8 = Main.SKELETON_X8.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));

    public static final ConfiguredStructureFeature<?, ?> CFG_ZOMBIE_X1 = Main.ZOMBIE_X1.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
    public static final ConfiguredStructureFeature<?, ?> CFG_ZOMBIE_X4 = Main.ZOMBIE_X4.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
    public static final ConfiguredStructureFeature<?, ?> CFG_ZOMBIE_X8 = Main.ZOMBIE_X8.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));

    public static final ConfiguredStructureFeature<?, ?> CFG_SPIDER_X1 = Main.SPIDER_X1.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
    public static final ConfiguredStructureFeature<?, ?> CFG_SPIDER_X4 = Main.SPIDER_X4.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));
    public static final ConfiguredStructureFeature<?, ?> CFG_SPIDER_X8 = Main.SPIDER_X8.get().m_67065_(new JigsawConfiguration(() -> PlainVillagePools.f_127183_, 0));

    public static void registerConfiguredStructures() {
        // Main's conflict log looks up the names of these same instances in this registry with
        // m_7447_. The objects registered here must therefore be the field instances themselves,
        // not fresh copies.
        Registry<ConfiguredStructureFeature<?, ?>> registry = BuiltinRegistries.f_123862_;
        // Each id is the matching Main id string with a configured_ prefix; for example
        // dungeon_creeper_x1 becomes configured_dungeon_creeper_x1. Keep the twelve ids distinct,
        // since each call names its own entry.
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_creeper_x1"), CFG_CREEPER_X1);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_creeper_x4"), CFG_CREEPER_X4);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_creeper_x8"), CFG_CREEPER_X8);

        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_skeleton_x1"), CFG_SKELETON_X1);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_skeleton_x4"), CFG_SKELETON_X4);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_skeleton_x8"), CFG_SKELETON_X8);

        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_zombie_x1"), CFG_ZOMBIE_X1);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_zombie_x4"), CFG_ZOMBIE_X4);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_zombie_x8"), CFG_ZOMBIE_X8);

        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_spider_x1"), CFG_SPIDER_X1);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_spider_x4"), CFG_SPIDER_X4);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_dungeon_spider_x8"), CFG_SPIDER_X8);
    }
}
