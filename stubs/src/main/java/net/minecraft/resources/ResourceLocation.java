package net.minecraft.resources;

/** Stand-in for Minecraft 1.17.1's ResourceLocation: a namespace and a path. */
public record ResourceLocation(String namespace, String path) {
    public ResourceLocation(String id) {
        this(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    public String m_135827_() {
        return namespace;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
