// Stand-in for Minecraft's client: one world, so it sees the server's own level and player.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static Minecraft instance;
    private final Window window = new Window();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public ServerPlayer player;
    public ServerLevel level;

    public Minecraft(ServerPlayer player, ServerLevel level) {
        this.player = player;
        this.level = level;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public static final class Window {
        public int getGuiScaledWidth() {
            return 320;
        }

        public int getGuiScaledHeight() {
            return 240;
        }
    }
}
