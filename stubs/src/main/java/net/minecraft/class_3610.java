package net.minecraft;

/** Stand-in for Minecraft 1.17's FluidState. */
public record class_3610(boolean empty) {
    public boolean method_15769() {
        return empty;
    }
}
