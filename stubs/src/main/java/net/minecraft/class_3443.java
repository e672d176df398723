package net.minecraft;

/** Stand-in for Minecraft 1.17's StructurePiece: a piece and its box. */
public abstract class class_3443 {
    private final class_3341 box;

    protected class_3443(class_3341 box) {
        this.box = box;
    }

    public void method_14922(int x, int y, int z) {
        box.move(x, y, z);
    }

    public class_3341 method_14935() {
        return box;
    }
}
