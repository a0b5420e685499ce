// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record BlockState(Block block, Map<BooleanProperty, Boolean> values) {
    public boolean canBeReplaced() {
        return block.replaceable();
    }

    public boolean hasProperty(BooleanProperty property) {
        return values.containsKey(property);
    }

    /**
     * A property the state lacks throws NullPointerException here, where Minecraft throws
     * IllegalArgumentException; each call also makes a new state.
     */
    public BlockState cycle(BooleanProperty property) {
        Map<BooleanProperty, Boolean> next = new LinkedHashMap<>(values);
        next.put(property, !values.get(property));
        return new BlockState(block, next);
    }

    @Override
    public String toString() {
        return block.name() + (values.isEmpty() ? "" : values.toString());
    }
}
