package net.minecraft;

import com.mojang.serialization.Codec;

/** Stand-in for Minecraft 1.17's DefaultFeatureConfig: a config that holds nothing. */
public class class_3111 {
    public static final Codec<class_3111> field_24893 = new Codec<>() {};
    public static final class_3111 field_13603 = new class_3111();
}
