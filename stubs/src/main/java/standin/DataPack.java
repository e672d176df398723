package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.ListBinaryTag;

/** The stand-in hosts' reader of the mods' data files on the class path: template pools and the sizes of templates. */
public final class DataPack {
    private static final Pattern POOL = Pattern.compile("([^/]+)/worldgen/template_pool/(.+)\\.json");

    /** Every pool under the class path's data/, by its id, with the template of each element, once per weight. */
    public static Map<String, List<String>> templatePools() {
        Map<String, List<String>> pools = new TreeMap<>();
        Path data = Path.of(URI.create(DataPack.class.getResource("/data").toString()));
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Matcher pool = POOL.matcher(data.relativize(file).toString());
                if (pool.matches()) {
                    pools.put(pool.group(1) + ":" + pool.group(2), templates(file));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return pools;
    }

    private static List<String> templates(Path poolFile) throws IOException {
        List<String> templates = new ArrayList<>();
        for (JsonElement entry : JsonParser.parseString(Files.readString(poolFile)).getAsJsonObject().getAsJsonArray("elements")) {
            JsonObject weighted = entry.getAsJsonObject();
            for (int i = 0; i < weighted.get("weight").getAsInt(); i++) {
                templates.add(weighted.getAsJsonObject("element").get("location").getAsString());
            }
        }
        return templates;
    }

    /** The size, x, y and z, held by the template data/namespace/structures/path.nbt. */
    public static int[] templateSize(String namespace, String path) {
        try (InputStream in = DataPack.class.getResourceAsStream("/data/" + namespace + "/structures/" + path + ".nbt")) {
            ListBinaryTag size = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP).getList("size");
            return new int[]{size.getInt(0), size.getInt(1), size.getInt(2)};
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
