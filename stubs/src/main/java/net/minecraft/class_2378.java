package net.minecraft;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

/** Stand-in for Minecraft 1.17's Registry: ids and their entries, both ways. Members with plain names are the stand-in's own. */
public class class_2378<T> {
    public static final class_5321<class_2378<class_5312<?, ?>>> field_25915 = key("worldgen/configured_structure_feature");
    public static final class_5321<class_2378<class_3785>> field_25917 = key("worldgen/template_pool");
    public static final class_2378<class_3195<?>> STRUCTURE_FEATURE = new class_2378<>();

    private final BiMap<class_2960, T> entries = HashBiMap.create();

    private static <T> class_5321<T> key(String path) {
        return new class_5321<>(new class_2960("minecraft", "root"), new class_2960("minecraft", path));
    }

    /**
     * No raw numeric id or lifecycle is recorded here, unlike Minecraft's registries, which keep
     * both for each added entry.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.put(id, entry);
        return entry;
    }

    public class_2960 method_10221(T entry) {
        return entries.inverse().get(entry);
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public BiMap<class_2960, T> entries() {
        return entries;
    }
}
