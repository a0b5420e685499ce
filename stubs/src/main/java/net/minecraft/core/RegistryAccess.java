// Stand-in for Minecraft's RegistryAccess: the enchantment registry with the two curses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public final class RegistryAccess {
    private final Registry<Enchantment> enchantments = new Registry<>();

    public RegistryAccess() {
        enchantments.register(Enchantments.VANISHING_CURSE, new Enchantment("Curse of Vanishing"));
        enchantments.register(Enchantments.BINDING_CURSE, new Enchantment("Curse of Binding"));
    }

    // Enchantments are the only registry here, so every key finds them.
    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
        return (Registry<T>) enchantments;
    }
}
