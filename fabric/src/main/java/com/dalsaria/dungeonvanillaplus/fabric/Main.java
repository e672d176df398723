/*
 * Registers twelve underground dungeon structures, three sizes (x1, x4, x8) for each of zombie,
 * spider, creeper and skeleton, controlled by per-mob settings. The static initializer registers
 * the settings with Configuration. It reads each mob's enable flag and builds the structure
 * objects and their configured forms. onInitialize then reads spacing and separation and passes
 * each structure to registry, which registers it with Fabric, registers its configured form and
 * adds it to overworld biomes. Enable flags are read at class load and the numbers at initialize,
 * so the static block always finishes before onInitialize runs.
 */
package com.dalsaria.dungeonvanillaplus.fabric;

import com.command_block.libraryferret.conf.Configuration;
import com.command_block.libraryferret.conf.Props;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.structure.v1.FabricStructureBuilder;
import net.minecraft.class_2378;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3111;
import net.minecraft.class_3195;
import net.minecraft.class_5312;
import net.minecraft.class_5314;
import net.minecraft.class_5321;
import net.minecraft.class_5458;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Main implements ModInitializer {
    /**
     * Namespace for every identifier built here, for the configuration lookup, and for the pool
     * lookup in SimpleStructureUnderground, so changing it moves all of them together.
     */
    public static final String MOD_ID = "dungeonvanilla";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    /**
     * Each Props pairs a key with a default text value; the key prefix matches the getter used
     * later, getBoolOrDefault for "boolean." keys and getNumberOrDefault for "int." keys. As given
     * here, every mob is enabled with spacing 100 and separation 50.
     */
    private static final Props ENABLE_CREEPER = new Props("boolean.enable.dungeon_creeper", "true");
    private static final Props SPACING_CREEPER = new Props("int.spacing.dungeon_creeper", "100");
    private static final Props SEPERATION_CREEPER = new Props("int.seperation.dungeon_creeper", "50");
    private static final Props ENABLE_SKELETON = new Props("boolean.enable.dungeon_skeleton", "true");
    private static final Props SPACING_SKELETON = new Props("int.spacing.dungeon_skeleton", "100");
    private static final Props SEPERATION_SKELETON = new Props("int.seperation.dungeon_skeleton", "50");
    private static final Props ENABLE_ZOMBIE = new Props("boolean.enable.dungeon_zombie", "true");
    private static final Props SPACING_ZOMBIE = new Props("int.spacing.dungeon_zombie", "100");
    private static final Props SEPERATION_ZOMBIE = new Props("int.seperation.dungeon_zombie", "50");
    private static final Props ENABLE_SPIDER = new Props("boolean.enable.dungeon_spider", "true");
    private static final Props SPACING_SPIDER = new Props("int.spacing.dungeon_spider", "100");
    private static final Props SEPERATION_SPIDER = new Props("int.seperation.dungeon_spider", "50");

    /**
     * Each variant has three fields: the id chosen from its mob's enable flag, the structure
     * object, and its configured form. All are set in the static block and read in onInitialize,
     * which therefore depends on the static block having completed.
     */
    static String ZOMBIE_X1_ID;
    static class_3195<class_3111> ZOMBIE_X1;
    static class_5312<?, ?> CFG_ZOMBIE_X1;

    static String ZOMBIE_X4_ID;
    static class_3195<class_3111> ZOMBIE_X4;
    static class_5312<?, ?> CFG_ZOMBIE_X4;

    static String ZOMBIE_X8_ID;
    static class_3195<class_3111> ZOMBIE_X8;
    static class_5312<?, ?> CFG_ZOMBIE_X8;

    static String SPIDER_X1_ID;
    static class_3195<class_3111> SPIDER_X1;
    static class_5312<?, ?> CFG_SPIDER_X1;

    static String SPIDER_X4_ID;
    static class_3195<class_3111> SPIDER_X4;
    static class_5312<?, ?> CFG_SPIDER_X4;

    static String SPIDER_X8_ID;
    static class_3195<class_3111> SPIDER_X8;
    static class_5312<?, ?> CFG_SPIDER_X8;

    static String CREEPER_X1_ID;
    static class_3195<class_3111> CREEPER_X1;
    static class_5312<?, ?> CFG_CREEPER_X1;

    static String CREEPER_X4_ID;
    static class_3195<class_3111> CREEPER_X4;
    static class_5312<?, ?> CFG_CREEPER_X4;

    static String CREEPER_X8_ID;
    static class_3195<class_3111> CREEPER_X8;
    static class_5312<?, ?> CFG_CREEPER_X8;

    static String SKELETON_X1_ID;
    static class_3195<class_3111> SKELETON_X1;
    static class_5312<?, ?> CFG_SKELETON_X1;

    static String SKELETON_X4_ID;
    static class_3195<class_3111> SKELETON_X4;
    static class_5312<?, ?> CFG_SKELETON_X4;

    static String SKELETON_X8_ID;
    static class_3195<class_3111> SKELETON_X8;
    static class_5312<?, ?> CFG_SKELETON_X8;

    static {
        // Must precede every Configuration.get(MOD_ID) below. The Props fields above are already
        // assigned here because static initialisers run in textual order.
        Configuration.registry(
                MOD_ID, new Props[]{ENABLE_CREEPER, SPACING_CREEPER, SEPERATION_CREEPER,
                ENABLE_SKELETON, SPACING_SKELETON, SEPERATION_SKELETON,
                ENABLE_ZOMBIE, SPACING_ZOMBIE, SEPERATION_ZOMBIE,
                ENABLE_SPIDER, SPACING_SPIDER, SEPERATION_SPIDER}
        );

        // A false zombie flag only changes the name: the id becomes "disabled_dungeon_zombie_x1",
        // which changes both the registered identifier and the pool path. The structure is still
        // built and later registered under that name.
        ZOMBIE_X1_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_ZOMBIE) ? "dungeon_zombie_x1" : "disabled_dungeon_zombie_x1";
        // The pool path is id + "/start_pool", e.g. "dungeon_zombie_x1/start_pool", resolved later
        // in the MOD_ID namespace when a Start generates.
        ZOMBIE_X1 = new SimpleStructureUnderground(class_3111.field_24893, ZOMBIE_X1_ID + "/start_pool");
        // The configured form, made with the constant config field_13603, is the object registry
        // later registers under "configured_" + id and adds to biomes.
        CFG_ZOMBIE_X1 = ZOMBIE_X1.method_28659(class_3111.field_13603);

        ZOMBIE_X4_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_ZOMBIE) ? "dungeon_zombie_x4" : "disabled_dungeon_zombie_x4";
        ZOMBIE_X4 = new SimpleStructureUnderground(class_3111.field_24893, ZOMBIE_X4_ID + "/start_pool");
        CFG_ZOMBIE_X4 = ZOMBIE_X4.method_28659(class_3111.field_13603);

        ZOMBIE_X8_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_ZOMBIE) ? "dungeon_zombie_x8" : "disabled_dungeon_zombie_x8";
        ZOMBIE_X8 = new SimpleStructureUnderground(class_3111.field_24893, ZOMBIE_X8_ID + "/start_pool");
        CFG_ZOMBIE_X8 = ZOMBIE_X8.method_28659(class_3111.field_13603);

        // Spider variants follow the zombie pattern but read ENABLE_SPIDER; all three sizes share
        // that one flag, so they switch on or off together.
        SPIDER_X1_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_SPIDER) ? "dungeon_spider_x1" : "disabled_dungeon_spider_x1";
        SPIDER_X1 = new SimpleStructureUnderground(class_3111.field_24893, SPIDER_X1_ID + "/start_pool");
        CFG_SPIDER_X1 = SPIDER_X1.method_28659(class_3111.field_13603);

        SPIDER_X4_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_SPIDER) ? "dungeon_spider_x4" : "disabled_dungeon_spider_x4";
        SPIDER_X4 = new SimpleStructureUnderground(class_3111.field_24893, SPIDER_X4_ID + "/start_pool");
        CFG_SPIDER_X4 = SPIDER_X4.method_28659(class_3111.field_13603);

        SPIDER_X8_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_SPIDER) ? "dungeon_spider_x8" : "disabled_dungeon_spider_x8";
        SPIDER_X8 = new SimpleStructureUnderground(class_3111.field_24893, SPIDER_X8_ID + "/start_pool");
        CFG_SPIDER_X8 = SPIDER_X8.method_28659(class_3111.field_13603);

        // Creeper variants read ENABLE_CREEPER, again one flag for all three sizes.
        CREEPER_X1_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_CREEPER) ? "dungeon_creeper_x1" : "disabled_dungeon_creeper_x1";
        CREEPER_X1 = new SimpleStructureUnderground(class_3111.field_24893, CREEPER_X1_ID + "/start_pool");
        CFG_CREEPER_X1 = CREEPER_X1.method_28659(class_3111.field_13603);

        CREEPER_X4_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_CREEPER) ? "dungeon_creeper_x4" : "disabled_dungeon_creeper_x4";
        CREEPER_X4 = new SimpleStructureUnderground(class_3111.field_24893, CREEPER_X4_ID + "/start_pool");
        CFG_CREEPER_X4 = CREEPER_X4.method_28659(class_3111.field_13603);

        CREEPER_X8_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_CREEPER) ? "dungeon_creeper_x8" : "disabled_dungeon_creeper_x8";
        CREEPER_X8 = new SimpleStructureUnderground(class_3111.field_24893, CREEPER_X8_ID + "/start_pool");
        CFG_CREEPER_X8 = CREEPER_X8.method_28659(class_3111.field_13603);

        // Skeleton variants read ENABLE_SKELETON, the last of the four mob groups built here.
        SKELETON_X1_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_SKELETON) ? "dungeon_skeleton_x1" : "disabled_dungeon_skeleton_x1";
        SKELETON_X1 = new SimpleStructureUnderground(class_3111.field_24893, SKELETON_X1_ID + "/start_pool");
        CFG_SKELETON_X1 = SKELETON_X1.method_28659(class_3111.field_13603);

        SKELETON_X4_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_SKELETON) ? "dungeon_skeleton_x4" : "disabled_dungeon_skeleton_x4";
        SKELETON_X4 = new SimpleStructureUnderground(class_3111.field_24893, SKELETON_X4_ID + "/start_pool");
        CFG_SKELETON_X4 = SKELETON_X4.method_28659(class_3111.field_13603);

        SKELETON_X8_ID = Configuration.get(MOD_ID).getBoolOrDefault(ENABLE_SKELETON) ? "dungeon_skeleton_x8" : "disabled_dungeon_skeleton_x8";
        SKELETON_X8 = new SimpleStructureUnderground(class_3111.field_24893, SKELETON_X8_ID + "/start_pool");
        CFG_SKELETON_X8 = SKELETON_X8.method_28659(class_3111.field_13603);
    }

    @Override
    public void onInitialize() {
        // Each call builds the default placement settings from the mob's spacing and separation
        // plus a third integer. With the defaults this is (100, 50, n). The integer differs for
        // every one of the twelve variants.
        registry(ZOMBIE_X1, ZOMBIE_X1_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_ZOMBIE),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_ZOMBIE),
                399117345
        ), CFG_ZOMBIE_X1);

        registry(ZOMBIE_X4, ZOMBIE_X4_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_ZOMBIE),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_ZOMBIE),
                239117345
        ), CFG_ZOMBIE_X4);

        registry(ZOMBIE_X8, ZOMBIE_X8_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_ZOMBIE),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_ZOMBIE),
                139117345
        ), CFG_ZOMBIE_X8);

        // Spider variants share SPACING_SPIDER and SEPERATION_SPIDER, so one setting change
        // affects all three sizes at once.
        registry(SPIDER_X1, SPIDER_X1_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_SPIDER),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_SPIDER),
                319117345
        ), CFG_SPIDER_X1);

        registry(SPIDER_X4, SPIDER_X4_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_SPIDER),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_SPIDER),
                229117345
        ), CFG_SPIDER_X4);

        registry(SPIDER_X8, SPIDER_X8_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_SPIDER),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_SPIDER),
                129117345
        ), CFG_SPIDER_X8);

        // Creeper variants take their numbers from the creeper settings, each with its own third
        // integer.
        registry(CREEPER_X1, CREEPER_X1_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_CREEPER),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_CREEPER),
                339117345
        ), CFG_CREEPER_X1);

        registry(CREEPER_X4, CREEPER_X4_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_CREEPER),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_CREEPER),
                249117345
        ), CFG_CREEPER_X4);

        registry(CREEPER_X8, CREEPER_X8_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_CREEPER),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_CREEPER),
                119117345
        ), CFG_CREEPER_X8);

        // Skeleton variants are the last registered; each reads the skeleton settings again rather
        // than caching them.
        registry(SKELETON_X1, SKELETON_X1_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_SKELETON),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_SKELETON),
                311117345
        ), CFG_SKELETON_X1);

        registry(SKELETON_X4, SKELETON_X4_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_SKELETON),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_SKELETON),
                212117345
        ), CFG_SKELETON_X4);

        registry(SKELETON_X8, SKELETON_X8_ID, new class_5314(
                Configuration.get(MOD_ID).getNumberOrDefault(SPACING_SKELETON),
                Configuration.get(MOD_ID).getNumberOrDefault(SEPERATION_SKELETON),
                113117345
        ), CFG_SKELETON_X8);

    }

    /**
     * Performs three registrations in a fixed order for one variant; the last step depends on the
     * second, and all three use the same id.
     */
    private static void registry(
            class_3195<class_3111> structureFeature,
            String id, class_5314 config,
            class_5312<?, ?> configuredStructureFeature
    ) {
        // Registers the structure as dungeonvanilla:<id> at generation step field_13172, with
        // config as its default placement settings.
        FabricStructureBuilder.create(new class_2960(MOD_ID, id), structureFeature)
                .step(class_2893.class_2895.field_13172)
                .defaultConfig(config)
                .register();

        // Registers the configured form under the "configured_" prefix, e.g.
        // "dungeonvanilla:configured_dungeon_zombie_x1", in the registry field_25930.
        class_2378.method_10230(class_5458.field_25930, new class_2960(MOD_ID, "configured_" + id), configuredStructureFeature);

        // The biome key is read back from field_25930 through method_10221 on the same object, so
        // this step must follow the registration above and must receive the same
        // configuredStructureFeature.
        BiomeModifications.addStructure(
                BiomeSelectors.foundInOverworld(),
                class_5321.method_29179(class_2378.field_25915, class_5458.field_25930.method_10221(configuredStructureFeature))
        );
    }
}
