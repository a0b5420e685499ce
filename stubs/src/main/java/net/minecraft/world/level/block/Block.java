// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public record Block(String name, boolean replaceable, BooleanProperty... properties) {
    /**
     * Builds a new state on each call; Minecraft returns one cached state, so == comparisons
     * differ.
     */
    public BlockState defaultBlockState() {
        Map<BooleanProperty, Boolean> values = new LinkedHashMap<>();
        for (BooleanProperty property : properties) {
            values.put(property, false);
        }
        return new BlockState(this, values);
    }
}
