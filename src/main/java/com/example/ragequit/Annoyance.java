package com.example.ragequit;

import java.util.Random;
import java.util.function.BiConsumer;

import net.minecraft.server.level.ServerPlayer;

/** One entry of the pool: weight is its share of the rolls, inflict does the damage. */
public record Annoyance(String id, String blurb, int weight, BiConsumer<ServerPlayer, Random> inflict) {
}
