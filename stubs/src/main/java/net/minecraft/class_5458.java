package net.minecraft;

/** Stand-in for Minecraft 1.17's BuiltinRegistries: only the configured structure features. */
public class class_5458 {
    public static final class_2378<class_5312<?, ?>> field_25930 = new class_2378<>();
}
