// Stand-in for Minecraft's ConfirmScreen: a question; no one can click its buttons here.
package net.minecraft.client.gui.screens;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {
    private final Component message;

    public ConfirmScreen(Consumer<Boolean> callback, Component title, Component message) {
        super(title);
        this.message = message;
    }

    @Override
    public String toString() {
        return super.toString() + ": " + message.getString();
    }
}
