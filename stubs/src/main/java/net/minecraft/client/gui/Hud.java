// Stand-in for Minecraft's HUD: draws the hotbar's backdrop unless hidden.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;

public class Hud {
    public boolean hidden;

    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (hidden) {
            return;
        }
        int centre = graphics.guiWidth() / 2;
        graphics.fill(centre - 91, graphics.guiHeight() - 22, centre + 91, graphics.guiHeight(), 0x80000000);
    }

    public boolean isHidden() {
        return hidden;
    }
}
