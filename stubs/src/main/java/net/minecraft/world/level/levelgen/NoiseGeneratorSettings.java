package net.minecraft.world.level.levelgen;

/** Stand-in for Minecraft 1.17.1's NoiseGeneratorSettings: only its structure settings. */
public record NoiseGeneratorSettings(StructureSettings structureSettings) {
    public StructureSettings m_64457_() {
        return structureSettings;
    }
}
