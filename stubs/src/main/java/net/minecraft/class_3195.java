package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft 1.17's StructureFeature. STEPS, the generation step of each registered one, is the stand-in's own. */
public abstract class class_3195<C> {
    public static final Map<class_3195<?>, class_2893.class_2895> STEPS = new HashMap<>();

    /**
     * The codec is ignored here, so null passes, unlike Minecraft, whose constructor builds the
     * configured form's codec from it.
     */
    public class_3195(Codec<C> codec) {
    }

    public class_5312<C, class_3195<C>> method_28659(C config) {
        return new class_5312<>(this, config);
    }

    public abstract class_3774<C> method_14016();

    protected boolean method_14026(
            class_2794 chunkGenerator, class_1966 biomeSource, long seed, class_2919 chunkRandom,
            class_1923 chunkPos, class_1959 biome, class_1923 featurePos, C config, class_5539 world
    ) {
        return true;
    }

    public interface class_3774<C> {
        class_3449<C> create(class_3195<C> feature, class_1923 chunkPos, int references, long seed);
    }
}
