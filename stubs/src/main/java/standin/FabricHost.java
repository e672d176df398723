package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.class_1923;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2794;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3785;
import net.minecraft.class_5311;
import net.minecraft.class_5312;
import net.minecraft.class_5314;
import net.minecraft.class_5455;
import net.minecraft.class_5458;

/**
 * Stand-in for the Fabric host, an example that does its part and no more. It loads the mod from fabric.mod.json's
 * "main" entrypoint (static block, then onInitialize), fills the world's registries from the data files, and creates
 * an overworld, a nether and an end biome with the biome modifications applied. Then, on the plain terrain given on
 * the command line, it asks each structure of the overworld biome whether it starts in each given chunk, builds it
 * where it does, and prints what it saw.
 * Usage: FabricHost landHeight fluidBottom fluidTop chunkX,chunkZ...
 */
public final class FabricHost {
    public static final class_5455 REGISTRIES = new class_5455();
    public static final Map<String, class_1959> BIOMES = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        load();
        class_2378.STRUCTURE_FEATURE.entries().forEach((id, feature) -> {
            class_5314 config = class_5311.DEFAULT_STRUCTURES.get(feature);
            System.out.printf("registered %s: step %s, spacing %d, separation %d, salt %d%n",
                    id, class_3195.STEPS.get(feature), config.spacing(), config.separation(), config.salt());
        });
        BIOMES.forEach((dimension, biome) -> System.out.println(
                dimension + " biome: " + biome.structures.stream().map(class_5458.field_25930::method_10221).toList()));
        class_2794 terrain = new class_2794(Terrain.of(args, 0));
        class_1959 overworld = BIOMES.get("overworld");
        for (String chunk : Arrays.copyOfRange(args, 3, args.length)) {
            String[] xz = chunk.split(",");
            class_1923 pos = new class_1923(Integer.parseInt(xz[0]), Integer.parseInt(xz[1]));
            for (class_5312<?, ?> structure : overworld.structures) {
                class_3449<?> start = structure.tryStart(REGISTRIES, terrain, pos, overworld, 0);
                System.out.println("chunk " + chunk + " " + class_5458.field_25930.method_10221(structure) + ": " + (start == null ? "no"
                        : "yes, pieces " + start.pieces().stream().map(class_3443::method_14935).toList() + ", box " + start.box));
            }
        }
    }

    public static void load() throws Exception {
        JsonObject mod;
        try (Reader reader = new InputStreamReader(FabricHost.class.getResourceAsStream("/fabric.mod.json"))) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        DataPack.templatePools().forEach((id, templates) -> class_2378.method_10230(REGISTRIES.method_30530(class_2378.field_25917),
                new class_2960(id), new class_3785(templates.stream().map(class_2960::new).toList())));
        for (String dimension : List.of("overworld", "the_nether", "the_end")) {
            class_1959 biome = new class_1959();
            BiomeModifications.apply(new BiomeSelectionContext(biome, dimension));
            BIOMES.put(dimension, biome);
        }
    }
}
