package com.example.ragequit;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

// The stand-in game with the main entrypoint run as the launcher runs it; the server side has no mixins.
final class Game {
    static final ServerPlayer PLAYER;

    static {
        new RageQuitMod().onInitialize();
        Main.start();
        PLAYER = Minecraft.getInstance().player;
        // Off unless a test needs it, so random volleys leave the other tests' kits alone.
        Tormentor.enabled = false;
    }

    private Game() {
    }

    interface Action {
        void run() throws Exception;
    }

    // What the action prints to standard output and error.
    static String capture(Action action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        System.setErr(System.out);
        try {
            action.run();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString();
    }

    static String run(String... lines) {
        return capture(() -> List.of(lines).forEach(Main::command));
    }

    static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    // Pairs of an annoyance and what inflicting it shows.
    static void expect(String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            String out = run("/ragequit inflict " + pairs[i]);
            assertTrue(out.contains(pairs[i + 1]), pairs[i] + " showed:\n" + out);
        }
    }

    // Empties inventory and armour, then fills the hotbar from the selected slot 0.
    static void kit(ItemStack... hotbar) {
        for (int i = 0; i < 36; i++) {
            PLAYER.getInventory().getNonEquipmentItems().set(i, i < hotbar.length ? hotbar[i] : ItemStack.EMPTY);
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            PLAYER.setItemSlot(slot, ItemStack.EMPTY);
        }
        PLAYER.getInventory().setSelectedSlot(0);
    }

    static void withPool(List<Annoyance> pool, Action action) {
        List<Annoyance> saved = new ArrayList<>(Annoyances.POOL);
        Annoyances.POOL.clear();
        Annoyances.POOL.addAll(pool);
        try {
            action.run();
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            Annoyances.POOL.clear();
            Annoyances.POOL.addAll(saved);
        }
    }
}
