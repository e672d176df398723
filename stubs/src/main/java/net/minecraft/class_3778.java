package net.minecraft;

import java.util.List;
import java.util.Random;

/**
 * Stand-in for Minecraft 1.17's StructurePoolBasedGenerator: places one start piece, from an element of the start
 * pool picked with the given random, its box the template's size from pos, and no further pieces.
 */
public class class_3778 {
    public static void method_30419(
            class_5455 registries, class_3812 config, PieceFactory pieceFactory, class_2794 chunkGenerator,
            class_3485 structureManager, class_2338 pos, class_3449<?> start, Random random,
            boolean keepJigsaws, boolean surface, class_5539 world
    ) {
        List<class_2960> elements = config.startPool().get().elements;
        class_2960 template = elements.get(random.nextInt(elements.size()));
        int[] size = structureManager.size(template);
        int[] min = {pos.method_10263(), pos.method_10264(), pos.method_10260()};
        int[] max = {min[0] + size[0] - 1, min[1] + size[1] - 1, min[2] + size[2] - 1};
        start.field_15325.add(pieceFactory.create(template, new class_3341(min, max)));
    }

    public interface PieceFactory {
        class_3790 create(class_2960 template, class_3341 box);
    }
}
