// Stand-in for Minecraft's DimensionType.
package net.minecraft.world.level.dimension;

import java.util.Optional;

public record DimensionType(Optional<String> defaultClock) {
}
