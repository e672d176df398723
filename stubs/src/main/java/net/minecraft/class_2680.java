package net.minecraft;

/** Stand-in for Minecraft 1.17's BlockState: only whether a fluid is in the block. */
public record class_2680(boolean fluid) {
    public class_3610 method_26227() {
        return new class_3610(!fluid);
    }
}
