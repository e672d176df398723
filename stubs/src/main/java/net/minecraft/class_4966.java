package net.minecraft;

import java.util.function.IntFunction;

/** Stand-in for Minecraft 1.17's VerticalBlockSample: a column of block states, by height. */
public class class_4966 {
    private final IntFunction<class_2680> column;

    public class_4966(IntFunction<class_2680> column) {
        this.column = column;
    }

    public class_2680 method_32892(class_2338 pos) {
        return column.apply(pos.method_10264());
    }
}
