package net.minecraft.resources;

/** Stand-in for Minecraft 1.17.1's ResourceKey: the name of an entry, and of the registry that holds it. */
public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    public ResourceLocation m_135782_() {
        return location;
    }
}
