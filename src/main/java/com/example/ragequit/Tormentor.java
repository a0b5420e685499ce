/*
 * Drives the server-side torment once per server tick. While enabled, it updates the sidebar and
 * each player's boss bar. For every living non-spectator player it then applies ambient effects
 * and counts down a per-player timer; when the timer runs out, 1 + intensity/2 random annoyances
 * fire and a new delay is drawn. intensity scales both the volley size and the delay, and a
 * scheduled self-test applies every annoyance once to the first online player.
 */
package com.example.ragequit;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Tormentor {
    /**
     * Higher values shorten delays and add volleys; below 5 the ambient effects are skipped.
     */
    public static int intensity = 10;
    public static boolean enabled = true;

    /**
     * Ticks left before each player's next volley, keyed by UUID; an entry stays until forget
     * removes it.
     */
    private static final Map<UUID, Integer> COUNTDOWNS = new HashMap<>();
    private static int tick;
    /**
     * Counts down while positive, and the self-test fires on the tick it reaches zero.
     */
    private static int selfTestCountdown;

    private Tormentor() {
    }

    public static void tick(MinecraftServer server) {
        tick++;
        Random rng = RageQuitMod.RNG;

        // This runs before the enabled check, so a scheduled self-test still fires while torment
        // is off. If nobody is online when the count hits zero, the test is dropped.
        if (selfTestCountdown > 0 && --selfTestCountdown == 0
                && !server.getPlayerList().getPlayers().isEmpty()) {
            selfTest(server.getPlayerList().getPlayers().get(0));
        }
        if (!enabled) {
            return;
        }
        Passive.tickSidebar(server, rng, tick);
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            Passive.tickBossBar(p, rng, tick);
            if (!p.isAlive() || p.isSpectator()) {
                continue;
            }
            ambient(p, rng);
            // A player with no entry starts from a fresh delay, so a newcomer waits like everyone
            // else.
            int next = COUNTDOWNS.getOrDefault(p.getUUID(), nextDelay(rng)) - 1;
            if (next <= 0) {
                // Integer division: intensity 10 gives 6 annoyances, and intensity 1 gives 1.
                int volleys = 1 + intensity / 2;
                for (int i = 0; i < volleys; i++) {
                    inflictRandom(p, rng);
                }
                next = nextDelay(rng);
            }
            COUNTDOWNS.put(p.getUUID(), next);
        }
    }

    private static void ambient(ServerPlayer p, Random rng) {
        if (intensity < 5) {
            return;
        }
        if (tick % 3 == 0) {
            // Every third tick turns the view by up to ±2.5 degrees of yaw and ±1.5 of pitch.
            Torment.nudgeLook(p, rng.nextFloat() * 5f - 2.5f, rng.nextFloat() * 3f - 1.5f);
        }
        if (tick % 80 == 0) {
            // The flags hide particles and icon. Nausea lasts 260 ticks but is renewed every 80,
            // so it never lapses.
            p.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 260, 0, false, false, false));
        }
        if (tick % 400 == 0) {
            p.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 120, 0, false, false, false));
        }
        if (tick % 200 == 0) {
            p.addEffect(new MobEffectInstance(MobEffects.HUNGER, 200, 0, false, false, false));
        }
    }

    public static void inflictRandom(ServerPlayer p, Random rng) {
        Annoyance a = Annoyances.roll(rng);
        // Catching per annoyance keeps one failing effect from aborting the rest of the volley or
        // the tick.
        try {
            a.inflict().accept(p, rng);
        } catch (Exception e) {
            RageQuitMod.LOGGER.warn("Annoyance '{}' failed", a.id(), e);
        }
    }

    /**
     * Applies every annoyance in the pool to p in turn and returns how many threw.
     */
    public static int selfTest(ServerPlayer p) {
        int failed = 0;
        for (Annoyance a : Annoyances.POOL) {
            try {
                a.inflict().accept(p, RageQuitMod.RNG);
            } catch (Exception e) {
                failed++;
                RageQuitMod.LOGGER.error("SELFTEST FAIL: {}", a.id(), e);
            }
        }
        RageQuitMod.LOGGER.info("SELFTEST: ran {} annoyances, {} failed", Annoyances.POOL.size(), failed);
        return failed;
    }

    public static void scheduleSelfTest() {
        // 60 server ticks, about three seconds at the normal 20 ticks per second.
        selfTestCountdown = 60;
    }

    private static int nextDelay(Random rng) {
        int base = 30 + rng.nextInt(90);
        // base is 30..119. Intensity 10 gives base*5/10 = 15..59 ticks, and intensity 1 gives
        // 150..595. The floor of 5 limits how often very high intensity fires, and Math.max(1,
        // ...) avoids dividing by zero at intensity 0 or below.
        return Math.max(5, base * 5 / Math.max(1, intensity));
    }

    public static void forget(ServerPlayer p) {
        // Dropping the countdown means a returning player starts from a fresh delay.
        COUNTDOWNS.remove(p.getUUID());
        Passive.dropBossBar(p);
    }
}
