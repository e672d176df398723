package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Forge's IForgeRegistry: the entries registered in it, in order. */
public class IForgeRegistry<V extends ForgeRegistryEntry<V>> {
    private final List<V> values = new ArrayList<>();

    public void register(V value) {
        values.add(value);
    }

    public List<V> getValues() {
        return values;
    }
}
