/*
 * Builds twelve configured structure features when the class loads and keeps them in static
 * fields: one for each of the four mobs in three variants (X1, X4, X8), all given the same
 * NoneFeatureConfiguration.f_67816_ value. registerConfiguredStructures then passes each feature
 * to Registry.m_122965_, together with the configured-structure registry and an id derived from
 * Main's matching id constant. Main's entries must be able to supply their values before this
 * class is first touched, because the fields read them at that moment.
 */
package com.dalsaria.dungeonvanilla;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Each field holds what m_67065_ returns for one Main entry. The fields are final and are built
 * once, in declaration order, during static initialisation, so get() runs on every entry as soon
 * as any member of this class is used.
 */
public class Configured {
    public static final ConfiguredStructureFeature<?, ?> CFG_CREEPER_X1 = Main.CREEPER_X1.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_CREEPER_X4 = Main.CREEPER_X4.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_CREEPER_X8 = Main.CREEPER_X8.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_SKELETON_X1 = Main.SKELETON_X1.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_SKELETON_X4 = Main.SKELETON_X4.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_SKELETON_X8 = Main.SKELETON_X8.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_ZOMBIE_X1 = Main.ZOMBIE_X1.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_ZOMBIE_X4 = Main.ZOMBIE_X4.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_ZOMBIE_X8 = Main.ZOMBIE_X8.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_SPIDER_X1 = Main.SPIDER_X1.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_SPIDER_X4 = Main.SPIDER_X4.get().m_67065_(NoneFeatureConfiguration.f_67816_);
    public static final ConfiguredStructureFeature<?, ?> CFG_SPIDER_X8 = Main.SPIDER_X8.get().m_67065_(NoneFeatureConfiguration.f_67816_);


    /**
     * Calling this method loads the class first, so all fields exist before any of them is
     * registered. The twelve ids differ only in the Main constant appended to them.
     */
    public static void registerConfiguredStructures(){
        // The registry's type means that only configured structure features can be passed to it
        // here.
        Registry<ConfiguredStructureFeature<?, ?>> registry = BuiltinRegistries.f_123862_;

        // Each id has the form dungeonvanilla:configured_<constant>. If Main.CREEPER_X1_ID were
        // "creeper_x1", the id would be dungeonvanilla:configured_creeper_x1. Main's constants
        // must therefore hold only characters that a ResourceLocation path accepts.
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla","configured_" + Main.CREEPER_X1_ID), CFG_CREEPER_X1);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.CREEPER_X4_ID), CFG_CREEPER_X4);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.CREEPER_X8_ID), CFG_CREEPER_X8);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.SKELETON_X1_ID), CFG_SKELETON_X1);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.SKELETON_X4_ID), CFG_SKELETON_X4);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.SKELETON_X8_ID), CFG_SKELETON_X8);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.ZOMBIE_X1_ID), CFG_ZOMBIE_X1);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.ZOMBIE_X4_ID), CFG_ZOMBIE_X4);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.ZOMBIE_X8_ID), CFG_ZOMBIE_X8);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.SPIDER_X1_ID), CFG_SPIDER_X1);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.SPIDER_X4_ID), CFG_SPIDER_X4);
        Registry.m_122965_(registry, new ResourceLocation("dungeonvanilla", "configured_" + Main.SPIDER_X8_ID), CFG_SPIDER_X8);
    }


}
