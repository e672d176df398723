package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

/** Stand-in for Minecraft 1.17.1's RegistryAccess: a server's registries, which the host fills. */
public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<E>> key) {
        return (Registry<E>) registries.computeIfAbsent(key, k -> new Registry<>(key));
    }

    public <E> Registry<E> m_175512_(ResourceKey<? extends Registry<E>> key) {
        return m_175515_(key);
    }
}
