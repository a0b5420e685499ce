// Stand-in for Minecraft's Objective: its title and the scores on it.
package net.minecraft.world.scores;

import java.util.Map;

import net.minecraft.network.chat.Component;

public record Objective(String name, Component displayName, Map<String, Integer> scores) {
}
