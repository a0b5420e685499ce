// Stand-in for Minecraft's ServerScoreboard.
package net.minecraft.server;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.numbers.NumberFormat;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ServerScoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<DisplaySlot, Objective> displayed = new EnumMap<>(DisplaySlot.class);
    private final Map<String, PlayerTeam> teams = new HashMap<>();
    private final Map<String, PlayerTeam> teamOfPlayer = new HashMap<>();

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName,
            ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, NumberFormat numberFormat) {
        // Criteria, render type, auto-update and number format are ignored, and an objective of
        // the same name is replaced, where Minecraft throws.
        Objective objective = new Objective(name, displayName, new HashMap<>());
        objectives.put(name, objective);
        return objective;
    }

    public void setDisplayObjective(DisplaySlot slot, Objective objective) {
        if (displayed.put(slot, objective) != objective) {
            System.out.println("[" + slot.name().toLowerCase() + "] " + objective.displayName().getString());
        }
    }

    public Objective getDisplayObjective(DisplaySlot slot) {
        return displayed.get(slot);
    }

    public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
        return value -> objective.scores().put(holder.getScoreboardName(), value);
    }

    public PlayerTeam getPlayerTeam(String name) {
        return teams.get(name);
    }

    public PlayerTeam addPlayerTeam(String name) {
        // A team of the same name is replaced here, where Minecraft throws.
        PlayerTeam team = new PlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    public boolean addPlayerToTeam(String player, PlayerTeam team) {
        return teamOfPlayer.put(player, team) != team;
    }

    public PlayerTeam getPlayersTeam(String player) {
        return teamOfPlayer.get(player);
    }
}
