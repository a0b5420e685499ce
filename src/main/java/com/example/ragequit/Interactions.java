package com.example.ragequit;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

/** Hooks into the player's connection. */
public final class Interactions {
    private Interactions() {
    }

    public static void register() {
        // A player who leaves is forgotten, so a return starts from a fresh delay and boss bar.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> Tormentor.forget(handler.player));
    }
}
