// Stand-in for Minecraft's CraftingMenu: the container it belongs to; nothing is crafted here.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public record CraftingMenu(int containerId, Inventory inventory) {
}
