package net.minecraft;

import standin.Box;

/** Stand-in for Minecraft 1.17's BlockBox. */
public class class_3341 extends Box {
    public class_3341(int[] min, int[] max) {
        super(min, max);
    }

    public class_2338 method_22874() {
        return new class_2338(center(0), center(1), center(2));
    }
}
