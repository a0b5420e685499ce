// Stand-in for Minecraft's client screens and toasts.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.Screen;

public class Gui {
    private final ToastManager toastManager = new ToastManager();
    private Screen screen;

    public ToastManager toastManager() {
        return toastManager;
    }

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        System.out.println("[screen] " + (screen == null ? "closed" : screen));
    }
}
