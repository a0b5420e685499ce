/*
 * Server-side entry point. onInitialize validates the annoyance pool, registers the interaction
 * handlers and the command, hooks Tormentor.tick to the end of each server tick, and then logs the
 * pool size. RNG is the random source that the server tick loop and the self-test draw from.
 */
package com.example.ragequit;

import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RageQuitMod implements ModInitializer {
    public static final String MOD_ID = "ragequit";
    public static final Logger LOGGER = LoggerFactory.getLogger("Rage Quit");
    public static final Random RNG = new Random();

    @Override
    public void onInitialize() {
        Annoyances.validate();
        Interactions.register();
        RageQuitCommand.register();
        ServerTickEvents.END_SERVER_TICK.register(Tormentor::tick);
        LOGGER.info("Rage Quit armed: {} random annoyances, no mercy setting.",
                Annoyances.POOL.size());
    }
}
