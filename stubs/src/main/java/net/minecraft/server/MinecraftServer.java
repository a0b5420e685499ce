// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerScoreboard scoreboard = new ServerScoreboard();

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerScoreboard getScoreboard() {
        return scoreboard;
    }

    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        // Only prints, keeping no weather state, unlike the server, which stores and applies it.
        System.out.println("[weather] " + (thundering ? "thunder" : raining ? "rain" : "clear") + " for "
                + (raining ? rainTime : clearTime) + " ticks");
    }
}
