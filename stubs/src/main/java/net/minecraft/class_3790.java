package net.minecraft;

/** Stand-in for Minecraft 1.17's PoolStructurePiece: a piece that places a template from a pool. */
public class class_3790 extends class_3443 {
    public final class_2960 template;

    public class_3790(class_2960 template, class_3341 box) {
        super(box);
        this.template = template;
    }
}
