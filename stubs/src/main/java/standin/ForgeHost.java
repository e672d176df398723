package standin;

import java.net.URI;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.StructureSettings;
import net.minecraft.world.level.levelgen.feature.StructureFeature;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stand-in for the Forge host, an example that does its part and no more: loads the mod, loads an overworld (noise,
 * or superflat with --superflat), a nether, an end and a client world and prints what each holds for the dungeons,
 * then checks and builds the mod's configured structures in the given chunks of a plain terrain.
 * Usage: ForgeHost [--superflat] landHeight fluidBottom fluidTop chunkX,chunkZ...
 */
public final class ForgeHost {
    public static final RegistryAccess REGISTRIES = new RegistryAccess();
    private static final String[] BIOMES = {"the_void", "plains", "ocean", "nether_wastes", "the_end"};

    public static void main(String[] args) throws Exception {
        int at = args[0].equals("--superflat") ? 1 : 0;
        Terrain terrain = Terrain.of(args, at);
        load();
        ChunkGenerator overworld = at == 1 ? new FlatLevelSource(settings(), terrain) : new ChunkGenerator(settings(), terrain);
        for (Level world : List.of(new ServerLevel(Level.f_46428_, REGISTRIES, overworld),
                new ServerLevel(dimension("the_nether"), REGISTRIES, new ChunkGenerator(settings(), terrain)),
                new ServerLevel(dimension("the_end"), REGISTRIES, new ChunkGenerator(settings(), terrain)),
                new Level(Level.f_46428_))) {
            loadWorld(world);
            if (!(world instanceof ServerLevel server)) {
                System.out.println(world.m_46472_().m_135782_() + " (client world): left alone");
                continue;
            }
            StructureSettings settings = server.m_7726_().m_8481_().m_62205_();
            for (StructureFeature<?> feature : ForgeRegistries.STRUCTURE_FEATURES.getValues()) {
                System.out.println(world.m_46472_().m_135782_() + " " + feature.getRegistryName() + ": biomes "
                        + settings.f_189361_.getOrDefault(feature, ImmutableMultimap.of()).values().stream().map(ResourceKey::location).toList()
                        + ", spacing " + settings.m_64590_().get(feature));
            }
        }
        Biome plains = REGISTRIES.m_175515_(Registry.f_122885_).m_7745_(new ResourceLocation("minecraft:plains"));
        for (String chunk : Arrays.copyOfRange(args, at + 3, args.length)) {
            String[] xz = chunk.split(",");
            ChunkPos pos = new ChunkPos(Integer.parseInt(xz[0]), Integer.parseInt(xz[1]));
            BuiltinRegistries.f_123862_.m_6579_().forEach(configured -> {
                StructureStart<?> start = configured.getValue().tryStart(REGISTRIES, new ChunkGenerator(settings(), terrain), pos, plains, 0);
                System.out.println("chunk " + chunk + " " + configured.getKey().location() + ": " + (start == null ? "no"
                        : "yes, pieces " + start.pieces().stream().map(StructurePiece::m_73547_).toList() + ", box " + start.m_73601_()));
            });
        }
    }

    /** Fills the server's registries, constructs the @Mod class of mods.toml's modId, and fires registration and setup. */
    public static void load() throws Exception {
        for (Biome.BiomeCategory category : Biome.BiomeCategory.values()) {
            Registry.m_122965_(REGISTRIES.m_175515_(Registry.f_122885_), new ResourceLocation("minecraft", BIOMES[category.ordinal()]), new Biome(category));
        }
        Registry.m_122965_(Registry.f_122890_, new ResourceLocation("minecraft:noise"), ChunkGenerator.CODEC);
        Registry.m_122965_(Registry.f_122890_, new ResourceLocation("minecraft:flat"), FlatLevelSource.CODEC);
        Registry.m_122965_(BuiltinRegistries.f_123866_, new ResourceLocation("minecraft:overworld"), new NoiseGeneratorSettings(settings()));
        Registry.m_122965_(BuiltinRegistries.f_123866_, new ResourceLocation("minecraft:nether"), new NoiseGeneratorSettings(new StructureSettings(new HashMap<>())));
        DataPack.templatePools().forEach((id, templates) -> Registry.m_122965_(REGISTRIES.m_175515_(Registry.f_122884_),
                new ResourceLocation(id), new StructureTemplatePool(templates.stream().map(ResourceLocation::new).toList())));

        URL modsToml = ForgeHost.class.getClassLoader().getResource("META-INF/mods.toml");
        // Only the first modId in mods.toml is read; Forge loads a mod for each entry in the file.
        Matcher modId = Pattern.compile("modId=\"(\\w+)\"").matcher(new String(modsToml.openStream().readAllBytes()));
        modId.find();
        Path classes = Path.of(URI.create(modsToml.toString())).getParent().getParent();
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = classes.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                // Loading without initializing reads the annotation without running static blocks;
                // FML finds @Mod classes from its scan of the mod file instead.
                Mod mod = Class.forName(name, false, ForgeHost.class.getClassLoader()).getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) {
                    Class.forName(name).getConstructor().newInstance();
                }
            }
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Forge fires Register for every registry in turn; this host fires it once, for structure
        // features only.
        modBus.post(new RegistryEvent.Register<>(ForgeRegistries.STRUCTURE_FEATURES));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        // FML runs queued work once every mod has handled setup; with one mod loaded, running it
        // straight after the post keeps that order.
        setup.runWork();
    }

    /** A world's own structure settings: an immutable map, without the mod's dungeons. */
    public static StructureSettings settings() {
        return new StructureSettings(ImmutableMap.of());
    }

    public static void loadWorld(Level world) {
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
    }

    public static ResourceKey<Level> dimension(String path) {
        return new ResourceKey<>(Level.f_46428_.registry(), new ResourceLocation("minecraft", path));
    }
}
