/*
 * Forge mod entry point that registers twelve underground jigsaw structure features and splices
 * them into world generation. Construction wires the deferred register and a setup listener to the
 * mod bus, and a world-load listener to the Forge bus. During setup, queued work calls
 * setupMapSpacingAndLand once per feature, extending several global static maps and lists, and
 * then has CfgStructure register the configured variants. On each server world load,
 * addDimensionalSpacing rebuilds that level's structure-to-biome map and spacing map so the
 * variants can appear there, grouping biomes per feature through
 * associateBiomeToConfiguredStructure.
 */
package com.dalsaria;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.mojang.serialization.Codec;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.feature.ConfiguredStructureFeature;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.configurations.JigsawConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.StructureFeatureConfiguration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(Main.MODID)
public class Main
{
    public static final Logger LOGGER = LogManager.getLogger();

    /**
     * Used as the DeferredRegister namespace here and as the ResourceLocation namespace for
     * CfgStructure's configured ids.
     */
    public static final String MODID = "dungeonvanilla";

    /**
     * Holds all twelve feature suppliers below. They are only built after register(modEventBus) in
     * the constructor attaches this register to the mod event bus and registration runs.
     */
    public static final DeferredRegister<StructureFeature<?>> DEF = DeferredRegister.create(ForgeRegistries.STRUCTURE_FEATURES, MODID);

    //-region Creeper x1
    public final static String CREEPER_X1_ID = "dungeon_creeper_x1";

    /**
     * The supplier passes the same id string it is registered under to SimpleStructureUndeground,
     * so renaming the constant changes both the registry path and the constructor argument. Every
     * other variant below follows this exact pattern.
     */
    public static final RegistryObject<StructureFeature<JigsawConfiguration>> CREEPER_X1 = DEF.register(CREEPER_X1_ID,
            () -> new SimpleStructureUndeground(CREEPER_X1_ID, JigsawConfiguration.f_67756_));
    //-endregion

    //-region Creeper x4
    public final static String CREEPER_X4_ID = "dungeon_creeper_x4";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> CREEPER_X4 = DEF.register(CREEPER_X4_ID,
            () -> new SimpleStructureUndeground(CREEPER_X4_ID, JigsawConfiguration.f_67756_));
    //-endregion

    //-region Creeper x8
    public final static String CREEPER_X8_ID = "dungeon_creeper_x8";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> CREEPER_X8 = DEF.register(CREEPER_X8_ID,
            () -> new SimpleStructureUndeground(CREEPER_X8_ID, JigsawConfiguration.f_67756_));
    //-endregion


    //-region Skeleton x1
    public final static String SKELETON_X1_ID = "dungeon_skeleton_x1";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> SKELETON_X1 = DEF.register(SKELETON_X1_ID,
            () -> new SimpleStructureUndeground(SKELETON_X1_ID, JigsawConfiguration.f_67756_));
    //-endregion

    //-region Skeleton x4
    public final static String SKELETON_X4_ID = "dungeon_skeleton_x4";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> SKELETON_X4 = DEF.register(SKELETON_X4_ID,
            () -> new SimpleStructureUndeground(SKELETON_X4_ID, JigsawConfiguration.f_67756_));
    //-endregion

    //-region Skeleton x8
    public final static String SKELETON_X8_ID = "dungeon_skeleton_x8";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> SKELETON_X8 = DEF.register(SKELETON_X8_ID,
            () -> new SimpleStructureUndeground(SKELETON_X8_ID, JigsawConfiguration.f_67756_));
    //-endregion


    //-region Zombie x1
    public final static String ZOMBIE_X1_ID = "dungeon_zombie_x1";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> ZOMBIE_X1 = DEF.register(ZOMBIE_X1_ID,
            () -> new SimpleStructureUndeground(ZOMBIE_X1_ID, JigsawConfiguration.f_67756_));
    //-endregion

    //-region Zombie x4
    public final static String ZOMBIE_X4_ID = "dungeon_zombie_x4";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> ZOMBIE_X4 = DEF.register(ZOMBIE_X4_ID,
            () -> new SimpleStructureUndeground(ZOMBIE_X4_ID, JigsawConfiguration.f_67756_));
    //-endregion

    //-region Zombie x8
    public final static String ZOMBIE_X8_ID = "dungeon_zombie_x8";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> ZOMBIE_X8 = DEF.register(ZOMBIE_X8_ID,
            () -> new SimpleStructureUndeground(ZOMBIE_X8_ID, JigsawConfiguration.f_67756_));
    //-endregion


    //-region Spider x1
    public final static String SPIDER_X1_ID = "dungeon_spider_x1";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> SPIDER_X1 = DEF.register(SPIDER_X1_ID,
            () -> new SimpleStructureUndeground(SPIDER_X1_ID, JigsawConfiguration.f_67756_));
    //-endregion

    //-region Spider x4
    public final static String SPIDER_X4_ID = "dungeon_spider_x4";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> SPIDER_X4 = DEF.register(SPIDER_X4_ID,
            () -> new SimpleStructureUndeground(SPIDER_X4_ID, JigsawConfiguration.f_67756_));
    //-endregion

    //-region Spider x8
    public final static String SPIDER_X8_ID = "dungeon_spider_x8";

    public static final RegistryObject<StructureFeature<JigsawConfiguration>> SPIDER_X8 = DEF.register(SPIDER_X8_ID,
            () -> new SimpleStructureUndeground(SPIDER_X8_ID, JigsawConfiguration.f_67756_));
    //-endregion

    public Main()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // This attachment has to happen during construction so the features exist before setup
        // calls get() on their RegistryObjects.
        DEF.register(modEventBus);

        modEventBus.addListener(this::setup);

        // addDimensionalSpacing goes on the Forge game bus, not the mod bus, because
        // WorldEvent.Load is fired there for each level that loads.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, this::addDimensionalSpacing);
    }

    public void setup(final FMLCommonSetupEvent event)
    {
        // enqueueWork defers the block to Forge's queued work, where the shared static maps below
        // are replaced. CfgStructure is first touched by the last call in the block, which
        // initialises its fields from the features registered by then.
        event.enqueueWork(() ->
        {
            // Every feature gets the same first two values, 100 and 50, plus its own third value.
            // All twelve third values differ, for example 1_234_567_890 for creeper x1 and
            // 223_456_780 for creeper x4. Passing true appends each feature to
            // StructureFeature.f_67031_.
            setupMapSpacingAndLand(CREEPER_X1.get(), new StructureFeatureConfiguration(100, 50, 1_234_567_890), true);
            setupMapSpacingAndLand(CREEPER_X4.get(), new StructureFeatureConfiguration(100, 50, 223_456_780), true);
            setupMapSpacingAndLand(CREEPER_X8.get(), new StructureFeatureConfiguration(100, 50, 323_456_790), true);

            setupMapSpacingAndLand(SKELETON_X1.get(), new StructureFeatureConfiguration(100, 50, 423_456_790), true);
            setupMapSpacingAndLand(SKELETON_X4.get(), new StructureFeatureConfiguration(100, 50, 523_456_790), true);
            setupMapSpacingAndLand(SKELETON_X8.get(), new StructureFeatureConfiguration(100, 50, 623_456_790), true);

            setupMapSpacingAndLand(ZOMBIE_X1.get(), new StructureFeatureConfiguration(100, 50, 723_456_890), true);
            setupMapSpacingAndLand(ZOMBIE_X4.get(), new StructureFeatureConfiguration(100, 50, 823_456_790), true);
            setupMapSpacingAndLand(ZOMBIE_X8.get(), new StructureFeatureConfiguration(100, 50, 923_456_780), true);

            setupMapSpacingAndLand(SPIDER_X1.get(), new StructureFeatureConfiguration(100, 50, 103_456_790), true);
            setupMapSpacingAndLand(SPIDER_X4.get(), new StructureFeatureConfiguration(100, 50, 113_456_780), true);
            setupMapSpacingAndLand(SPIDER_X8.get(), new StructureFeatureConfiguration(100, 50, 123_456_789), true);

            CfgStructure.registerConfiguredStructures();
        });
    }

    public void addDimensionalSpacing(final WorldEvent.Load event)
    {
        // Only server levels are changed; any other world from this event passes through
        // untouched.
        if(event.getWorld() instanceof ServerLevel serverLevel)
        {
            ChunkGenerator chunkGenerator = serverLevel.m_7726_().m_8481_();
            // A flat generator on the Level.f_46428_ dimension returns here, before any map is
            // rebuilt, so that level keeps its settings.
            if (chunkGenerator instanceof FlatLevelSource && serverLevel.m_46472_().equals(Level.f_46428_))
            {
                return;
            }

            StructureSettings worldStructureConfig = chunkGenerator.m_62205_();
            HashMap<StructureFeature<?>, HashMultimap<ConfiguredStructureFeature<?, ?>, ResourceKey<Biome>>> structureMap = new HashMap<>();
            // Walks every biome in this level's own registry access rather than the built-in
            // registry.
            for(Map.Entry<ResourceKey<Biome>, Biome> biomeEntry : serverLevel.m_5962_().m_175512_(Registry.f_122885_).m_6579_())
            {
                // Biomes in the OCEAN, THEEND, NETHER or NONE categories are skipped. Every other
                // biome receives all twelve configured variants; a forest biome, for example,
                // yields twelve associations.
                if (!(biomeEntry.getValue().m_47567_() == Biome.BiomeCategory.OCEAN ||
                        biomeEntry.getValue().m_47567_() == Biome.BiomeCategory.THEEND ||
                        biomeEntry.getValue().m_47567_() == Biome.BiomeCategory.NETHER ||
                        biomeEntry.getValue().m_47567_() == Biome.BiomeCategory.NONE))
                {
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_CREEPER_X1, biomeEntry.getKey());
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_CREEPER_X4, biomeEntry.getKey());
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_CREEPER_X8, biomeEntry.getKey());

                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_SKELETON_X1, biomeEntry.getKey());
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_SKELETON_X4, biomeEntry.getKey());
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_SKELETON_X8, biomeEntry.getKey());

                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_ZOMBIE_X1, biomeEntry.getKey());
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_ZOMBIE_X4, biomeEntry.getKey());
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_ZOMBIE_X8, biomeEntry.getKey());

                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_SPIDER_X1, biomeEntry.getKey());
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_SPIDER_X4, biomeEntry.getKey());
                    associateBiomeToConfiguredStructure(structureMap, CfgStructure.CFG_SPIDER_X8, biomeEntry.getKey());
                }
            }

            ImmutableMap.Builder<StructureFeature<?>, ImmutableMultimap<ConfiguredStructureFeature<?, ?>, ResourceKey<Biome>>> tempStructureToMultiMap = ImmutableMap.builder();
            // Existing entries are copied only for features this pass did not build, because
            // ImmutableMap.Builder rejects a key put twice when it builds. Features present in
            // structureMap therefore have their old biome lists replaced, not merged.
            worldStructureConfig.f_189361_.entrySet().stream().filter(entry -> !structureMap.containsKey(entry.getKey())).forEach(tempStructureToMultiMap::put);
            structureMap.forEach((key, value) -> tempStructureToMultiMap.put(key, ImmutableMultimap.copyOf(value)));
            // The level's structure-to-biome map is swapped here, before the Terraforged check. A
            // Terraforged level therefore still receives the new biome assignments and only skips
            // the spacing step below.
            worldStructureConfig.f_189361_ = tempStructureToMultiMap.build();

            // Leave worlds using Terraforged's chunk generator untouched
            try
            {
                // The reflective Method is looked up on first use, cached in a static field and
                // reused on every later level load.
                if(GETCODEC_METHOD == null) GETCODEC_METHOD = ObfuscationReflectionHelper.findMethod(ChunkGenerator.class, "codec");
                // The codec returned by the generator is looked up by value in Registry.f_122890_
                // to get its id. A null id falls through to the spacing step.
                ResourceLocation cgRL = Registry.f_122890_.m_7981_((Codec<? extends ChunkGenerator>)GETCODEC_METHOD.invoke(chunkGenerator));
                if(cgRL != null && cgRL.m_135827_().equals("terraforged"))
                {
                    return;
                }
            }
            catch(Exception e)
            {
                // Any failure in the reflective lookup is logged with the dimension id and treated
                // as not Terraforged, so spacing is still applied.
                LOGGER.error("Was unable to check if " + serverLevel.m_46472_().m_135782_() + " is using Terraforged's ChunkGenerator.");
            }

            if (chunkGenerator instanceof FlatLevelSource && serverLevel.m_46472_().equals(Level.f_46428_))
            {
                return;
            }

            Map<StructureFeature<?>, StructureFeatureConfiguration> tempMap = new HashMap<>(worldStructureConfig.m_64590_());
            // putIfAbsent keeps a spacing value the level already has for a feature and only fills
            // in the default from StructureSettings.f_64580_. That default was added by
            // setupMapSpacingAndLand during setup, so setup must have run or the lookup finds no
            // entry.
            tempMap.putIfAbsent(CREEPER_X1.get(), StructureSettings.f_64580_.get(CREEPER_X1.get()));
            tempMap.putIfAbsent(CREEPER_X4.get(), StructureSettings.f_64580_.get(CREEPER_X4.get()));
            tempMap.putIfAbsent(CREEPER_X8.get(), StructureSettings.f_64580_.get(CREEPER_X8.get()));

            tempMap.putIfAbsent(SKELETON_X1.get(), StructureSettings.f_64580_.get(SKELETON_X1.get()));
            tempMap.putIfAbsent(SKELETON_X4.get(), StructureSettings.f_64580_.get(SKELETON_X4.get()));
            tempMap.putIfAbsent(SKELETON_X8.get(), StructureSettings.f_64580_.get(SKELETON_X8.get()));

            tempMap.putIfAbsent(ZOMBIE_X1.get(), StructureSettings.f_64580_.get(ZOMBIE_X1.get()));
            tempMap.putIfAbsent(ZOMBIE_X4.get(), StructureSettings.f_64580_.get(ZOMBIE_X4.get()));
            tempMap.putIfAbsent(ZOMBIE_X8.get(), StructureSettings.f_64580_.get(ZOMBIE_X8.get()));

            tempMap.putIfAbsent(SPIDER_X1.get(), StructureSettings.f_64580_.get(SPIDER_X1.get()));
            tempMap.putIfAbsent(SPIDER_X4.get(), StructureSettings.f_64580_.get(SPIDER_X4.get()));
            tempMap.putIfAbsent(SPIDER_X8.get(), StructureSettings.f_64580_.get(SPIDER_X8.get()));
            // The per-level spacing map is replaced by this mutable copy, so it now holds the
            // level's earlier entries plus the twelve features.
            worldStructureConfig.f_64582_ = tempMap;
        }
    }

    /**
     * Groups biomes by the f_65403_ of a configured feature; each such key owns a multimap from
     * configured feature to biome keys, created on first use. Within one key, a biome may belong
     * to only one configured feature, and a second claim is logged with both registry names and
     * then dropped. For example, if two configured features with the same f_65403_ are both
     * offered the same biome, the first is stored and the second finds the biome among the values
     * and is rejected, while a different biome would be stored for both.
     */
    private static void associateBiomeToConfiguredStructure(Map<StructureFeature<?>, HashMultimap<ConfiguredStructureFeature<?, ?>, ResourceKey<Biome>>> structureToMultiMap, ConfiguredStructureFeature<?, ?> configuredStructureFeature, ResourceKey<Biome> biomeRegistryKey)
    {
        structureToMultiMap.putIfAbsent(configuredStructureFeature.f_65403_, HashMultimap.create());
        HashMultimap<ConfiguredStructureFeature<?, ?>, ResourceKey<Biome>> configuredStructureToBiomeMultiMap = structureToMultiMap.get(configuredStructureFeature.f_65403_);
        if(configuredStructureToBiomeMultiMap.containsValue(biomeRegistryKey))
        {
            LOGGER.error("""
                        Detected 2 ConfiguredStructureFeatures that share the same base StructureFeature trying to be added to same biome. One will be prevented from spawning.
                        This issue happens with vanilla too and is why a Snowy Village and Plains Village cannot spawn in the same biome because they both use the Village base structure.
                        The two conflicting ConfiguredStructures are: {}, {}
                        The biome that is attempting to be shared: {}
                    """,
                    BuiltinRegistries.f_123862_.m_7447_(configuredStructureFeature),
                    BuiltinRegistries.f_123862_.m_7447_(configuredStructureToBiomeMultiMap.entries().stream().filter(e -> e.getValue() == biomeRegistryKey).findFirst().get().getKey()),
                    biomeRegistryKey);
        }
        else
        {
            configuredStructureToBiomeMultiMap.put(configuredStructureFeature, biomeRegistryKey);
        }
    }

    /**
     * Applies one feature's settings to global static state, each call building on what earlier
     * calls left. The feature is put into StructureFeature.f_67012_ under its registry name
     * string, optionally appended to f_67031_, added to StructureSettings.f_64580_, and then added
     * to each entry of BuiltinRegistries.f_123866_. Because f_64580_ is rebuilt through
     * ImmutableMap.Builder, calling this twice for the same feature fails at build with a
     * duplicate key; the list append has no such check.
     */
    public static <F extends StructureFeature<?>> void setupMapSpacingAndLand(
            F structure,
            StructureFeatureConfiguration structureFeatureConfiguration,
            boolean transformSurroundingLand)
    {
        // getRegistryName() must already be set, which holds once the deferred register has run;
        // setup reaches each feature only through RegistryObject.get().
        StructureFeature.f_67012_.put(structure.getRegistryName().toString(), structure);

        if (transformSurroundingLand)
        {
            // The list is immutable, so appending means rebuilding it with the old entries first
            // and the new feature last.
            StructureFeature.f_67031_ = ImmutableList.<StructureFeature<?>>builder()
                    .addAll(StructureFeature.f_67031_)
                    .add(structure)
                    .build();
        }

        StructureSettings.f_64580_ = ImmutableMap.<StructureFeature<?>, StructureFeatureConfiguration>builder()
                .putAll(StructureSettings.f_64580_)
                .put(structure, structureFeatureConfiguration)
                .build();

        // Add the spacing to every noise generator settings entry, replacing immutable maps with mutable copies
        BuiltinRegistries.f_123866_.m_6579_().forEach(settings ->
        {
            Map<StructureFeature<?>, StructureFeatureConfiguration> structureMap = settings.getValue().m_64457_().m_64590_();
            // On the first call an entry holds an immutable map, so a HashMap copy with the
            // feature added is stored. A later call that gets back a mutable map takes the else
            // branch and adds to it in place.
            if (structureMap instanceof ImmutableMap)
            {
                Map<StructureFeature<?>, StructureFeatureConfiguration> tempMap = new HashMap<>(structureMap);
                tempMap.put(structure, structureFeatureConfiguration);
                settings.getValue().m_64457_().f_64582_ = tempMap;
            }
            else
            {
                structureMap.put(structure, structureFeatureConfiguration);
            }
        });
    }

    /**
     * Filled on the first level load that reaches the Terraforged check and shared by every later
     * load.
     */
    private static Method GETCODEC_METHOD;
}
