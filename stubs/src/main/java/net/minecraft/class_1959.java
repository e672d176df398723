package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.17's Biome: only the configured structures that it holds. */
public class class_1959 {
    public final List<class_5312<?, ?>> structures = new ArrayList<>();
}
