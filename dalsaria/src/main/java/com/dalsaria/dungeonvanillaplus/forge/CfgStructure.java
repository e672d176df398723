/*
 * Builds twelve configured structure features, one for each mob name with an X1, X4 or X8 variant,
 * by pairing a feature held in Main with a jigsaw configuration, then adds them to the built-in
 * configured-structure registry under ids in the mod's namespace. The objects are created once, in
 * static final fields, and registerConfiguredStructures only reads them. So the objects registered
 * are the same ones any other code gets through these fields.
 */
package com.dalsaria.dungeonvanillaplus.forge;

import com.dalsaria.Main;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.data.worldgen.PlainVillagePools;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;

public class CfgStructure {
    /**
     * Each field calls get() on its Main entry during static initialization of this class. That
     * happens no later than the first call to registerConfiguredStructures, so those entries must
     * already yield their features by then. All twelve fields use the same PlainVillagePools
     * supplier and 0, so the variants differ only in the feature they start from.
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



    /**
     * Pairs each field with an id built from Main.MODID and "configured_" plus the matching Main
     * id. For example, a Main id of abc becomes MODID:configured_abc, so distinct Main ids give
     * distinct registry keys.
     */
    public static void registerConfiguredStructures() {
        // Held in a local only to shorten the twelve calls below, each of which passes this
        // registry, the new id and the field.
        Registry<ConfiguredStructureFeature<?, ?>> registry = BuiltinRegistries.f_123862_;

        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.CREEPER_X1_ID), CFG_CREEPER_X1);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.CREEPER_X4_ID), CFG_CREEPER_X4);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.CREEPER_X8_ID), CFG_CREEPER_X8);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.SKELETON_X1_ID), CFG_SKELETON_X1);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.SKELETON_X4_ID), CFG_SKELETON_X4);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.SKELETON_X8_ID), CFG_SKELETON_X8);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.ZOMBIE_X1_ID), CFG_ZOMBIE_X1);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.ZOMBIE_X4_ID), CFG_ZOMBIE_X4);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.ZOMBIE_X8_ID), CFG_ZOMBIE_X8);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.SPIDER_X1_ID), CFG_SPIDER_X1);
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.SPIDER_X4_ID), CFG_SPIDER_X4);
        // A new variant needs both a field above and a call here. A field without a call is still
        // built when the class loads but is never added to the registry.
        Registry.m_122965_(registry, new ResourceLocation(Main.MODID, "configured_" + Main.SPIDER_X8_ID), CFG_SPIDER_X8);
    }
}
