package com.example.ragequit;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/** Torment that never stops: a sidebar, a boss bar and a name prefix. */
public final class Passive {
    private static final Map<UUID, ServerBossEvent> BOSS_BARS = new HashMap<>();

    private Passive() {
    }

    public static void setPrefix(ServerPlayer p, String prefix) {
        ServerScoreboard board = p.level().getServer().getScoreboard();
        // Each player gets a team of their own, so one player's prefix never lands on another.
        String name = p.getScoreboardName();
        PlayerTeam team = board.getPlayerTeam(name);
        if (team == null) {
            team = board.addPlayerTeam(name);
        }
        team.setPlayerPrefix(Component.literal(prefix));
        board.addPlayerToTeam(name, team);
    }

    public static void tickSidebar(MinecraftServer server, Random rng, int tick) {
        if (tick % 20 != 0) {
            return;
        }
        ServerScoreboard board = server.getScoreboard();
        Objective sanity = board.getObjective(RageQuitMod.MOD_ID);
        if (sanity == null) {
            sanity = board.addObjective(RageQuitMod.MOD_ID, ObjectiveCriteria.DUMMY,
                    Component.literal("Sanity"), ObjectiveCriteria.RenderType.INTEGER, true, null);
        }
        board.setDisplayObjective(DisplaySlot.SIDEBAR, sanity);
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            board.getOrCreatePlayerScore(p, sanity).set(rng.nextInt(100));
        }
    }

    public static void tickBossBar(ServerPlayer p, Random rng, int tick) {
        ServerBossEvent bar = BOSS_BARS.get(p.getUUID());
        if (bar == null) {
            bar = new ServerBossEvent(Component.literal(Nags.pick(rng, Nags.ACTION_BAR)),
                    BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10);
            bar.addPlayer(p);
            BOSS_BARS.put(p.getUUID(), bar);
        } else if (tick % 200 == 0) {
            bar.setName(Component.literal(Nags.pick(rng, Nags.ACTION_BAR)));
        }
        // Starts over every 200 ticks, so the bar never reaches the end.
        bar.setProgress(tick % 200 / 200f);
    }

    public static void dropBossBar(ServerPlayer p) {
        ServerBossEvent bar = BOSS_BARS.remove(p.getUUID());
        if (bar != null) {
            bar.removePlayer(p);
        }
    }
}
