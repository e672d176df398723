package net.minecraft;

import standin.Terrain;

/** Stand-in for Minecraft 1.17's ChunkGenerator, generating the stand-in's plain terrain in every column. */
public class class_2794 {
    private final Terrain terrain;

    public class_2794(Terrain terrain) {
        this.terrain = terrain;
    }

    public int method_18028(int x, int z, class_2902.class_2903 heightmap, class_5539 world) {
        return terrain.landHeight();
    }

    public class_4966 method_26261(int x, int z, class_5539 world) {
        return new class_4966(y -> new class_2680(terrain.fluidAt(y)));
    }
}
