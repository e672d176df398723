package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's EventPriority, with the one priority that the mod names. */
public enum EventPriority {
    NORMAL
}
