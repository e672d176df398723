/*
 * Checks that values from an edited config file reach registration. The file is written before
 * FabricHost.load, and keys left out of it keep their defaults.
 */
package com.dalsaria.dungeonvanillaplus.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3790;
import net.minecraft.class_5311;
import net.minecraft.class_5314;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.FabricHost;
import standin.Terrain;

/** The mod loaded with a config file that a player has edited. */
class FabricSettingsTest {

    @BeforeAll
    static void load() throws Exception {
        Files.createDirectories(Path.of("config"));
        // Creeper separation has no line here, so the creeper check below expects the default 50.
        Files.writeString(Path.of("config", "dungeonvanilla.properties"), """
                boolean.enable.dungeon_zombie=false
                int.spacing.dungeon_spider=40
                int.seperation.dungeon_spider=20
                int.spacing.dungeon_creeper=lots
                """);
        FabricHost.load();
    }

    @Test
    void aDisabledMobRegistersItsSizesUnderDisabledIdsAndBuildsFromTheirPools() {
        for (String size : new String[]{"x1", "x4", "x8"}) {
            assertTrue(class_2378.STRUCTURE_FEATURE.entries().containsKey(new class_2960("dungeonvanilla", "disabled_dungeon_zombie_" + size)));
        }
        // The piece's template comes from the disabled pool, so a disabled mob still generates.
        class_3790 piece = (class_3790) FabricLoadTest.start("disabled_dungeon_zombie_x1", new Terrain(71, 10, 20)).pieces().get(0);
        assertEquals(new class_2960("dungeonvanilla", "disabled_dungeon"), piece.template);
    }

    @Test
    void spacingFromTheFileReachesEverySizeAndAValueThatIsNoNumberFallsBack() {
        // Both spider sizes take 40 and 20 from the file but keep their own salts.
        assertEquals(new class_5314(40, 20, 229117345), class_5311.DEFAULT_STRUCTURES.get(FabricLoadTest.structure("dungeon_spider_x4")));
        assertEquals(new class_5314(40, 20, 129117345), class_5311.DEFAULT_STRUCTURES.get(FabricLoadTest.structure("dungeon_spider_x8")));
        // "lots" is not a number, so getNumberOrDefault gives the default 100.
        assertEquals(new class_5314(100, 50, 119117345), class_5311.DEFAULT_STRUCTURES.get(FabricLoadTest.structure("dungeon_creeper_x8")));
    }
}
