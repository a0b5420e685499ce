package com.example.ragequit;

import static com.example.ragequit.Game.PLAYER;
import static com.example.ragequit.Game.count;
import static com.example.ragequit.Game.expect;
import static com.example.ragequit.Game.run;
import static com.example.ragequit.Game.withPool;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ServerJobsTest {
    private final List<Integer> hits = new ArrayList<>();
    private int tick;
    private final Annoyance counter = new Annoyance("counter", "", 1, (p, rng) -> hits.add(tick));

    @AfterEach
    void calmDown() {
        Tormentor.enabled = false;
        Tormentor.intensity = 10;
        PLAYER.dead = false;
    }

    // Ticks with only the counter in the pool.
    private String ticks(int n) {
        StringBuilder out = new StringBuilder();
        withPool(List.of(counter), () -> {
            for (int end = tick + n; tick < end; tick++) {
                out.append(run("tick 1"));
            }
        });
        return out.toString();
    }

    @Test
    void startRefusesARepeatedId() {
        withPool(List.of(counter, counter), () -> assertEquals("Duplicate annoyance id: counter",
                assertThrows(IllegalStateException.class, () -> new RageQuitMod().onInitialize()).getMessage()));
    }

    @Test
    void volleysOfOnePlusHalfTheIntensityComeAfterDelaysItScales() {
        Tormentor.enabled = true;
        // {intensity, volley, shortest and longest delay}: 100 would wait under 5 ticks, the floor.
        for (int[] rule : new int[][] {{10, 6, 15, 59}, {100, 51, 5, 5}}) {
            Tormentor.intensity = rule[0];
            hits.clear();
            ticks(300);
            List<Integer> at = hits.stream().distinct().toList();
            assertTrue(at.size() > 3);
            for (int i = 1; i < at.size(); i++) {
                assertEquals(rule[1], Collections.frequency(hits, at.get(i)));
                int gap = at.get(i) - at.get(i - 1);
                assertTrue(gap >= rule[2] && gap <= rule[3], "gap " + gap);
            }
        }
    }

    @Test
    void nothingIsInflictedWhileDisabledOrOnTheDeadAndAFailureIsSkipped() {
        Tormentor.intensity = 100;
        ticks(20);
        Tormentor.enabled = true;
        PLAYER.dead = true;
        ticks(20);
        assertTrue(hits.isEmpty());
        PLAYER.dead = false;
        String[] out = {""};
        withPool(List.of(new Annoyance("boom", "", 1, (p, rng) -> {
            throw new IllegalStateException();
        })), () -> out[0] = run("tick 60"));
        int failures = count(out[0], "Annoyance 'boom' failed");
        assertTrue(failures >= 51 && failures % 51 == 0, out[0]);
    }

    @Test
    void ambientTormentNudgesAndSickensFromIntensityFive() {
        Tormentor.enabled = true;
        Tormentor.intensity = 5;
        String out = ticks(400);
        int nudges = count(out, "ClientboundPlayerRotationPacket");
        assertTrue(nudges == 133 || nudges == 134);
        assertEquals(5, count(out, "[effect] nausea 260"));
        assertEquals(2, count(out, "[effect] hunger 200"));
        assertEquals(1, count(out, "[effect] darkness 120"));
        Tormentor.intensity = 4;
        out = ticks(400);
        assertFalse(out.contains("[effect]") || out.contains("Rotation"), out);
    }

    @Test
    void passiveSidebarBossBarAndPrefixReachEvenTheDead() {
        Tormentor.forget(PLAYER);
        Tormentor.enabled = true;
        PLAYER.dead = true;
        String out = run("tick 20", "/ragequit inflict rename_you", "state");
        assertTrue(out.contains("[bossbar] shown to Player") && out.matches("(?s).*sidebar Sanity: \\d\\d?\\n.*"));
        assertTrue(List.of(Nags.PREFIXES).stream().anyMatch(p -> out.contains("[state] name " + p + "Player")));
    }

    @Test
    void commandTurnsOnAndOffSetsIntensityListsAndInflicts() {
        run("/ragequit on");
        assertTrue(Tormentor.enabled);
        run("/ragequit off", "/ragequit intensity 3");
        assertFalse(Tormentor.enabled);
        assertTrue(run("/ragequit intensity -1").contains("[error]"));
        assertEquals(3, Tormentor.intensity);
        assertEquals(69, count(run("/ragequit list"), "[feedback] "));
        assertTrue(run("/ragequit inflict nag").contains("[chat] [Rage Quit] "));
        assertTrue(run("/ragequit inflict nope").contains("[error] Unknown annoyance: nope"));
    }

    @Test
    void selfTestRunsEveryAnnoyanceSixtyTicksLaterEvenDisabledButNotWithNobodyOnline() {
        assertFalse(run("/ragequit selftest", "tick 59").contains("SELFTEST"));
        assertTrue(run("tick 1").contains("SELFTEST: ran 69 annoyances, 0 failed"));
        var online = PLAYER.level().getServer().getPlayerList().getPlayers();
        online.remove(PLAYER);
        try {
            assertFalse(run("/ragequit selftest", "tick 60", "tick 60").contains("SELFTEST"));
        } finally {
            online.add(PLAYER);
        }
    }

    @Test
    void disconnectForgetsTheCountdownAndTheBossBar() {
        Tormentor.enabled = true;
        // Every delay is 5 ticks at intensity 100: 3 are left when the player leaves, 5 after.
        Tormentor.intensity = 100;
        for (int i = 0; i < 60 && hits.isEmpty(); i++) {
            ticks(1);
        }
        ticks(2);
        String out = Game.capture(() -> ServerPlayConnectionEvents.DISCONNECT.invoker()
                .onPlayDisconnect(PLAYER.connection, PLAYER.level().getServer()));
        assertTrue(out.contains("[bossbar] hidden from Player") && PLAYER.bossBars.isEmpty());
        hits.clear();
        ticks(4);
        assertTrue(hits.isEmpty());
        ticks(1);
        assertEquals(51, hits.size());
    }

    @Test
    void rollPicksByWeightAndRefusesAnEmptyOrWeightlessPool() {
        List<Annoyance> pool = List.of(new Annoyance("a", "", 6, null), new Annoyance("b", "", 4, null),
                new Annoyance("c", "", 6, null));
        // Picks 0-5 choose a, 6-9 b and 10-15 c.
        Random picks = new Random(1);
        Random rolls = new Random(1);
        withPool(pool, () -> {
            for (int i = 0; i < 200; i++) {
                int pick = picks.nextInt(16);
                assertSame(pool.get(pick < 6 ? 0 : pick < 10 ? 1 : 2), Annoyances.roll(rolls));
            }
        });
        for (List<Annoyance> none : List.of(List.<Annoyance>of(), List.of(new Annoyance("z", "", 0, null)))) {
            withPool(none, () -> assertThrows(IllegalArgumentException.class, () -> Annoyances.roll(new Random())));
        }
    }

    @Test
    void randomFilledSlotWrapsToTheOnlyFilledSlotOrAnswersMinusOne() {
        Game.kit();
        assertEquals(-1, Torment.randomFilledSlot(PLAYER, new Random()));
        PLAYER.getInventory().getNonEquipmentItems().set(3, new ItemStack(Items.STICK, 1));
        for (int seed = 0; seed < 20; seed++) {
            assertEquals(3, Torment.randomFilledSlot(PLAYER, new Random(seed)));
        }
    }

    // The annoyances of Annoyances.POOL, by group.
    @Test
    void inventory() {
        ItemStack pick = new ItemStack(Items.DIAMOND_PICKAXE, 1);
        pick.setDamageValue(1555);
        Game.kit(pick);
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS,
                EquipmentSlot.FEET)) {
            PLAYER.setItemSlot(slot, new ItemStack(Items.IRON_HELMET, 1));
        }
        // The pickaxe is the only item, so whatever picks a random slot picks it; wear stops one short.
        expect("wear_and_tear", "Metal fatigue");
        assertEquals(1560, pick.getDamageValue());
        expect("shatter", "held together by hope", "renamer", "",
                "curse", "blessed", "cooldown", "[cooldown] Diamond Pickaxe", "sleight_of_hand", "");
        assertEquals(1560, pick.getDamageValue());
        assertTrue(List.of(Nags.ITEM_NAMES).contains(pick.getHoverName().getString()));
        assertTrue(PLAYER.getOffhandItem().toString().contains("(damage 1560/1561) {Enchantment[name=Curse of"));
        expect("gift", "I got you something", "butterfingers", "Butterfingers.",
                "gift", "", "rotate", "Hotbar rotated", "slot_slip", "ClientboundSetHeldSlotPacket",
                "shuffle", "reorganised", "scramble", "alphabetised", "strip_search", "overdressed",
                "pocket_sand", "It slipped.", "tax", "Collected 1x");
        Game.kit(Collections.nCopies(9, new ItemStack(Items.STICK, 1)).toArray(ItemStack[]::new));
        expect("drop_hotbar", "on the floor");
        assertTrue(PLAYER.getInventory().getNonEquipmentItems().subList(0, 9).stream().allMatch(ItemStack::isEmpty));
    }

    @Test
    void cameraAndMovement() {
        expect("spin", "relativeY=false", "twitch", "relativeY=true", "sneeze", "Bless you.", "hiccup", "[teleport]",
                "rubber_band", "Connection unstable", "yeet", "WHEEE");
        assertEquals(4, count(run("/ragequit inflict spin_cycle"), "yRot=90.0, relativeY=true"));
        assertEquals(2, count(run("/ragequit inflict moon_boots", "tick 1", "/ragequit inflict shove", "tick 1"),
                "[motion]"));
    }

    @Test
    void statusEffects() {
        expect("lag_spike", "slowness 25 ticks, amplifier 250", "nausea", "nausea 220", "blindness", "blindness 80",
                "darkness", "darkness 140", "mining_fatigue", "mining_fatigue 300", "hunger_effect", "hunger 300",
                "weakness", "weakness 300", "levitation", "levitation 30", "jump_boost", "jump_boost 400",
                "zoomies", "speed 300", "glowing", "glowing 600", "bad_omen", "bad_omen 1200",
                "slow_falling", "slow_falling 400", "stuck", "mining_fatigue 60 ticks, amplifier 250",
                "blackout", "darkness 90", "vertigo", "levitation 25 ticks, amplifier 1");
    }

    @Test
    void stats() {
        PLAYER.experienceLevel = 1;
        float saturation = PLAYER.saturation;
        expect("hunger_drain", "exhausting", "xp_tax", "One level", "xp_tax", "");
        assertTrue(PLAYER.saturation < saturation);
        assertEquals(0, PLAYER.experienceLevel);
    }

    @Test
    void environment() {
        expect("thunder", "[weather] thunder for 6000 ticks", "midnight", "[time] overworld clock at 18000",
                "lightning", ", visual only");
    }

    @Test
    void sensory() {
        expect("spooky_sound", "[sound] ", "heartbeat", "warden_heartbeat", "bell", "bell_resonate",
                "particles", "[particles]");
        assertEquals(5, count(run("/ragequit inflict sound_wall"), "[sound]"));
    }

    @Test
    void blocks() {
        PLAYER.snapTo(100.5, 0, 100.5, 0, 0);
        // Poltergeist's first probe, worked out from the same seed, finds a closed door.
        BlockPos door = Torment.nearbyPos(PLAYER, new Random(7), 6);
        PLAYER.level().setBlock(door, new Block("door", false, BlockStateProperties.OPEN).defaultBlockState(), 3);
        RageQuitMod.RNG.setSeed(7);
        expect("poltergeist", door + " door{open=true}", "cobweb", "[block] BlockPos[x=100, y=0, z=100] cobweb");
        assertEquals(4, count(run("/ragequit inflict cobweb_cage"), "] cobweb"));
    }

    @Test
    void company() {
        expect("witness", "[spawn] chicken 'Your Supervisor'");
        assertEquals(3, count(run("/ragequit inflict crowd"), "Player' at"));
    }

    @Test
    void screens() {
        expect("uninvited_crafting", "opened Craft something useful", "slam_shut", "[menu] closed",
                "gui_slam", "opened Too slow\n[menu] closed");
    }

    @Test
    void chat() {
        expect("big_words", "SetTitleTextPacket", "nag", "[chat] [Rage Quit] ", "action_bar", "[actionbar]",
                "fake_warning", "[chat] §", "ghost_player", " the game", "fake_advancement", "made the advancement",
                "tab_list", "TabListPacket", "rename_you", "[team] Player prefix", "fake_chat", "[chat] §7<");
        assertEquals(8, count(run("/ragequit inflict chat_flood"), "[chat] §7<"));
    }
}
