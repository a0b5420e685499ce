// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new LinkedHashMap<>();

    public void addCooldown(ItemStack stack, int ticks) {
        ticksLeft.put(stack.getItem(), ticks);
        System.out.println("[cooldown] " + stack.getItem().name() + " " + ticks + " ticks");
    }

    @Override
    public String toString() {
        return ticksLeft.toString();
    }
}
