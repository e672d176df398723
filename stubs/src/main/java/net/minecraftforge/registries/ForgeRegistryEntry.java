package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's ForgeRegistryEntry: an entry's registry name. */
public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    public void setRegistryName(ResourceLocation name) {
        this.registryName = name;
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
