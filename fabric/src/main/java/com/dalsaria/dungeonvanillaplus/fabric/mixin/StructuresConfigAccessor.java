/*
 * Exposes a setter that replaces the whole "structures" map field of class_5311 at runtime through
 * a Mixin accessor.
 */
package com.dalsaria.dungeonvanillaplus.fabric.mixin;

import java.util.Map;

import net.minecraft.class_3195;
import net.minecraft.class_5311;
import net.minecraft.class_5314;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_5311.class)
public interface StructuresConfigAccessor {

    /**
     * Mutable lets this setter assign the field even if the target declares it final.
     */
    @Accessor("structures")
    @Mutable
    void setStructures(Map<class_3195<?>, class_5314> structures);
}
