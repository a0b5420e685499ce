// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemCooldowns {
    private final Map<String, Integer> ticksLeft = new LinkedHashMap<>();

    public void addCooldown(ItemStack stack, int ticks) {
        // Ticks never count down here, and the call prints; Minecraft's cooldowns run out tick by
        // tick.
        ticksLeft.put(stack.getItem().name(), ticks);
        System.out.println("[cooldown] " + stack.getItem().name() + " " + ticks + " ticks");
    }

    @Override
    public String toString() {
        return ticksLeft.toString();
    }
}
