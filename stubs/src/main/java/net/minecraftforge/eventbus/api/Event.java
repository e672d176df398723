package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's Event: only the type. */
public class Event {
}
