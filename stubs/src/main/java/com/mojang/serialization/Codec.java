package com.mojang.serialization;

/** Stand-in for DataFixerUpper's Codec: only the type here; nothing is encoded or decoded. */
public interface Codec<A> {
}
