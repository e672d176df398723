/*
 * Checks the state left by a first start. FabricHost.load runs once for the class, after the
 * config file is deleted, so every mob is enabled and every value is its default. The tests read
 * the structure registry, the default spacing map, the biome lists, the written config file and
 * the mixin metadata. FabricSettingsTest reuses the structure and start helpers.
 */
package com.dalsaria.dungeonvanillaplus.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.dalsaria.dungeonvanillaplus.fabric.mixin.StructuresConfigAccessor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1923;
import net.minecraft.class_2378;
import net.minecraft.class_2794;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3449;
import net.minecraft.class_5311;
import net.minecraft.class_5312;
import net.minecraft.class_5314;
import net.minecraft.class_5458;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import standin.FabricHost;
import standin.Terrain;

/** The mod loaded on a first start, with no config file yet. */
class FabricLoadTest {
    /**
     * Mob first, then size. The list-equality checks below mean this order must match the order of
     * the registry calls in onInitialize.
     */
    static final List<String> IDS = Stream.of("zombie", "spider", "creeper", "skeleton")
            .flatMap(mob -> Stream.of("x1", "x4", "x8").map(size -> "dungeon_" + mob + "_" + size)).toList();

    @BeforeAll
    static void load() throws Exception {
        // Deleting the file first makes this a first start, so Main's enable flags fall back to
        // true.
        Files.deleteIfExists(Path.of("config", "dungeonvanilla.properties"));
        FabricHost.load();
    }

    static class_3195<?> structure(String id) {
        return class_2378.STRUCTURE_FEATURE.method_10223(new class_2960("dungeonvanilla", id));
    }

    /**
     * Looks up the configured form by its "configured_" id and tries a start at chunk (3, -2) in
     * the overworld biome; a null result means no structure there.
     */
    static class_3449<?> start(String id, Terrain terrain) {
        class_5312<?, ?> configured = class_5458.field_25930.method_10223(new class_2960("dungeonvanilla", "configured_" + id));
        return configured.tryStart(FabricHost.REGISTRIES, new class_2794(terrain), new class_1923(3, -2), FabricHost.BIOMES.get("overworld"), 0);
    }

    @Test
    void registersTwelveStructuresWithTheirStepSpacingAndOwnSalt() {
        // Compares paths only, in registry order. No "disabled_" id may appear, since nothing is
        // disabled.
        assertEquals(IDS, class_2378.STRUCTURE_FEATURE.entries().keySet().stream().map(class_2960::path).toList());
        assertEquals(class_2893.class_2895.field_13172, class_3195.STEPS.get(structure("dungeon_creeper_x4")));
        // Spacing 100 and separation 50 are the Props defaults; the salt is the literal from the
        // creeper x4 call.
        assertEquals(new class_5314(100, 50, 249117345), class_5311.DEFAULT_STRUCTURES.get(structure("dungeon_creeper_x4")));
        // Twelve distinct salts, so reusing one literal for two sizes fails here.
        assertEquals(12, IDS.stream().map(id -> class_5311.DEFAULT_STRUCTURES.get(structure(id)).salt()).distinct().count());
        assertEquals(new class_5314(100, 50, 113117345), class_5311.DEFAULT_STRUCTURES.get(structure("dungeon_skeleton_x8")));
    }

    @Test
    void addsEachConfiguredFormToOverworldBiomesOnly() {
        // Biome entries map back to configured-registry ids, which must carry the "configured_"
        // prefix and keep the mob-then-size order.
        assertEquals(IDS.stream().map(id -> "configured_" + id).toList(), FabricHost.BIOMES.get("overworld").structures.stream()
                .map(class_5458.field_25930::method_10221).map(class_2960::path).toList());
        assertTrue(FabricHost.BIOMES.get("the_nether").structures.isEmpty());
        assertTrue(FabricHost.BIOMES.get("the_end").structures.isEmpty());
    }

    @Test
    void firstStartWritesTheConfigWithItsDefaults() throws Exception {
        List<String> file = Files.readAllLines(Path.of("config", "dungeonvanilla.properties"));
        // One line per Props, twelve in all.
        assertEquals(12, file.size());
        assertTrue(file.containsAll(List.of("boolean.enable.dungeon_zombie=true", "int.spacing.dungeon_spider=100", "int.seperation.dungeon_skeleton=50")));
    }

    @Test
    void buildsOnDryGroundRaisedByOneAndCentredOnTheChunkCorner() {
        class_3449<?> start = start("dungeon_zombie_x4", new Terrain(71, 10, 20));
        assertEquals(1, start.pieces().size());
        assertEquals("[41, 36, -39]..[55, 41, -25]", start.box.toString());
    }

    @Test
    void takesNoChunkWhereTheBlockAtHalfTheLandHeightHoldsFluid() {
        // The first Terrain argument is the same as above, but with the other two at 35 no start
        // is made.
        assertNull(start("dungeon_zombie_x1", new Terrain(71, 35, 35)));
    }

    @Test
    void mixinConfigListsTheAccessorWhoseTargetHoldsTheStructuresMap() throws Exception {
        // The first mixins entry in fabric.mod.json names the mixin config, and that config's
        // package plus its first mixin must give the accessor class.
        JsonObject mod = JsonParser.parseString(Files.readString(Path.of("../classes/fabric.mod.json"))).getAsJsonObject();
        String config = mod.getAsJsonArray("mixins").get(0).getAsString();
        JsonObject mixins = JsonParser.parseString(Files.readString(Path.of("../classes", config))).getAsJsonObject();
        String accessor = mixins.get("package").getAsString() + "." + mixins.getAsJsonArray("mixins").get(0).getAsString();
        assertEquals(StructuresConfigAccessor.class.getName(), accessor);
        ClassNode node = new ClassNode();
        try (InputStream in = StructuresConfigAccessor.class.getResourceAsStream("StructuresConfigAccessor.class")) {
            new ClassReader(in).accept(node, 0);
        }
        // @Mixin has class retention, so ASM reads it as an invisible annotation; values
        // alternates names and values, so index 1 is the target list.
        AnnotationNode mixin = node.invisibleAnnotations.get(0);
        assertEquals(Type.getDescriptor(Mixin.class), mixin.desc);
        assertEquals(List.of(Type.getType(class_5311.class)), mixin.values.get(1));
        // The target class must still declare a Map field named structures.
        assertEquals(Map.class, class_5311.class.getDeclaredField("structures").getType());
    }
}
