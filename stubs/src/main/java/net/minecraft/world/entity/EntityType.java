// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.function.Supplier;

import net.minecraft.server.level.ServerLevel;

public record EntityType<T extends Entity>(Supplier<T> factory) {
    public T create(ServerLevel level, EntitySpawnReason reason) {
        // Ignores both arguments; Minecraft creates the entity inside the given level.
        return factory.get();
    }
}
