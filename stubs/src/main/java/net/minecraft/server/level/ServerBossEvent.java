// Stand-in for Minecraft's ServerBossEvent.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
        super(name, color, overlay);
    }

    public void addPlayer(ServerPlayer player) {
        // Records the bar on the player and prints it, while Minecraft sends a packet to the
        // client instead.
        player.bossBars.add(this);
        System.out.println("[bossbar] shown to " + player.getScoreboardName() + ": " + this);
    }

    public void removePlayer(ServerPlayer player) {
        player.bossBars.remove(this);
        System.out.println("[bossbar] hidden from " + player.getScoreboardName());
    }
}
