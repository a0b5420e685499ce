// Stand-in for Minecraft's SystemToast.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public record SystemToast(Component title, Component message) {
    public static void add(ToastManager toasts, SystemToastId id, Component title, Component message) {
        toasts.addToast(new SystemToast(title, message));
    }

    @Override
    public String toString() {
        return title.getString() + ": " + message.getString();
    }

    public static final class SystemToastId {
    }
}
