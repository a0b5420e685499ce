// Stand-in for Minecraft's SimpleMenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.CraftingMenu;

public record SimpleMenuProvider(MenuConstructor menuConstructor, Component title) {
    public interface MenuConstructor {
        /**
         * Narrowed to CraftingMenu and ServerPlayer, while Minecraft's takes any Player and
         * returns any menu.
         */
        CraftingMenu createMenu(int containerId, Inventory inventory, ServerPlayer player);
    }
}
