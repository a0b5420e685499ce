// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.resources.ResourceKey;

public final class Registry<T> {
    private final Map<ResourceKey<T>, T> values = new HashMap<>();

    void register(ResourceKey<T> key, T value) {
        values.put(key, value);
    }

    /**
     * Gives the value itself, where Minecraft gives a holder reference to it.
     */
    public T getOrThrow(ResourceKey<T> key) {
        return Objects.requireNonNull(values.get(key), key.location());
    }
}
