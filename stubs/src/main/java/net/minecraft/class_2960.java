package net.minecraft;

/** Stand-in for Minecraft 1.17's Identifier: a namespace and a path. */
public record class_2960(String namespace, String path) {
    public class_2960(String id) {
        this(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
