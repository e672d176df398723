package net.minecraft;

/** Stand-in for Minecraft 1.17's BlockPos, and its Mutable. */
public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /**
     * This always makes a new position, even for zero, unlike Minecraft, which returns the same
     * position.
     */
    public class_2338 method_10086(int distance) {
        return new class_2338(method_10263(), method_10264() + distance, method_10260());
    }

    public static class class_2339 extends class_2338 {
        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }
    }
}
