package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.structures.StructureTemplatePool;

/** Stand-in for Minecraft 1.17.1's Registry: the keys of its entries and the entries, both ways. */
public class Registry<T> {
    public static final ResourceKey<Registry<Biome>> f_122885_ = key("worldgen/biome");
    public static final ResourceKey<Registry<StructureTemplatePool>> f_122884_ = key("worldgen/template_pool");
    /**
     * Empty in this stub because nothing registers generator codecs into it, unlike Minecraft,
     * whose registry holds the built-in generators' codecs.
     */
    public static final Registry<Codec<? extends ChunkGenerator>> f_122890_ = new Registry<>(key("worldgen/chunk_generator"));

    private final ResourceLocation name;
    private final BiMap<ResourceKey<T>, T> entries = HashBiMap.create();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.name = key.location();
    }

    private static <T> ResourceKey<T> key(String path) {
        return new ResourceKey<>(new ResourceLocation("minecraft", "root"), new ResourceLocation("minecraft", path));
    }

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation name, T value) {
        registry.entries.put(new ResourceKey<>(registry.name, name), value);
        return value;
    }

    public ResourceLocation m_7981_(T value) {
        return m_7447_(value).map(ResourceKey::location).orElse(null);
    }

    public Optional<ResourceKey<T>> m_7447_(T value) {
        return Optional.ofNullable(entries.inverse().get(value));
    }

    public T m_7745_(ResourceLocation name) {
        return entries.get(new ResourceKey<>(this.name, name));
    }

    public Set<Map.Entry<ResourceKey<T>, T>> m_6579_() {
        return entries.entrySet();
    }
}
