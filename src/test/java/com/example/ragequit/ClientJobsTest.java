package com.example.ragequit;

import static com.example.ragequit.Game.capture;
import static com.example.ragequit.Game.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.loader.Launcher;

import org.joml.Matrix3x2fStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

// The client side in the host that the launcher starts, with the mixins applied by Mixin.
class ClientJobsTest {
    private static ClassLoader host;
    private static final String BOOT = capture(() -> {
        host = Launcher.boot();
        host.loadClass("net.minecraft.client.main.Main").getMethod("start").invoke(null);
    });

    static {
        // Rare volleys and no ambient torment, so the server side stays out of the way.
        run("/ragequit intensity 0");
    }

    private static String run(String... lines) {
        return capture(() -> {
            for (String line : lines) {
                host.loadClass("net.minecraft.client.main.Main").getMethod("command", String.class).invoke(null, line);
            }
        });
    }

    private static Field field(String type, String name) throws Exception {
        Field field = host.loadClass(type).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Field torment(String name) throws Exception {
        return field("com.example.ragequit.client.ClientTorment", name);
    }

    @Test
    void startArmsTheModAndAppliesTheMixinsWithoutComplaint() {
        assertTrue(BOOT.contains("Rage Quit armed: 69 random annoyances"), BOOT);
        assertFalse(BOOT.contains("WARN") || BOOT.contains("ERROR"), BOOT);
    }

    @Test
    void pranksComeEveryTwentyToSixtyFourTicksWhileEnabled() throws Exception {
        ((Random) torment("RNG").get(null)).setSeed(1);
        int next = 0;
        for (int i = 0; i < 50; i++) {
            torment("nextPrank").setInt(null, 1);
            run("tick 1");
            next = torment("nextPrank").getInt(null);
            assertTrue(next >= 20 && next <= 64, "next prank in " + next);
        }
        run("/ragequit off", "tick 30", "/ragequit on");
        assertEquals(next, torment("nextPrank").getInt(null));
        // The question stays open once asked, since nobody answers it here.
        String out = run("tick 5000", "state");
        assertTrue(count(out, "[toast]") % 3 == 0 && out.contains("[toast]"), out);
        assertTrue(out.contains("ConfirmScreen 'Are you sure?'"), out);
    }

    @Test
    void hudIsRolledAndShakenWithTheLiesOnTopUnlessHidden() throws Exception {
        torment("rollTicks").setInt(null, 0);
        torment("shakeTicks").setInt(null, 0);
        String still = run("hud");
        assertTrue(still.matches("(?s).*fill \\(69, 218\\)-\\(251, 240\\).*text 'fps: \\d' at \\(2, 2\\).*"), still);
        torment("rollTicks").setInt(null, 100);
        torment("shakeTicks").setInt(null, 100);
        String shaken = run("hud");
        assertTrue(shaken.contains("text 'fps: ") && !shaken.contains("at (2, 2)"), shaken);
        Object hud = field("net.minecraft.client.main.Main", "HUD").get(null);
        hud.getClass().getField("hidden").setBoolean(hud, true);
        try {
            assertEquals("", run("hud"));
            // Even hidden, the frame pops what the distortion pushed.
            Class<?> graphics = host.loadClass("net.minecraft.client.gui.GuiGraphicsExtractor");
            Object g = graphics.getConstructor(int.class, int.class).newInstance(320, 240);
            hud.getClass().getMethod("extractRenderState", graphics, host.loadClass("net.minecraft.client.DeltaTracker"))
                    .invoke(hud, g, null);
            assertThrows(IllegalStateException.class, ((Matrix3x2fStack) graphics.getMethod("pose").invoke(g))::popMatrix);
        } finally {
            hud.getClass().getField("hidden").setBoolean(hud, false);
        }
    }

    // Mode, mouse movement, then the turn: 0.15 degrees a unit unless the mode rewrites it. Mode 0 is
    // an expired mode, which keeps its old value.
    @ParameterizedTest
    @CsvSource({"0, 10, 0, 1.5, 0", "1, 10, 0, -1.5, 0", "2, 0, 10, 0, -1.5", "3, 10, 0, 0, 1.5",
            "4, 10, 0, 3.75, 0", "5, 10, 10, 0, 0"})
    void mouseModesRewriteTheMovement(int mode, int dx, int dy, double yaw, double pitch) throws Exception {
        torment("mouseMode").setInt(null, mode == 0 ? 5 : mode);
        torment("mouseModeTicks").setInt(null, mode == 0 ? 0 : 100);
        Pattern look = Pattern.compile("yaw (\\S+) pitch (\\S+)");
        Matcher before = look.matcher(run("mouse 0 0"));
        Matcher after = look.matcher(run("mouse " + dx + " " + dy));
        assertTrue(before.find() && after.find());
        assertEquals(yaw, Double.parseDouble(after.group(1)) - Double.parseDouble(before.group(1)), 0.01);
        assertEquals(pitch, Double.parseDouble(after.group(2)) - Double.parseDouble(before.group(2)), 0.01);
    }

    // Mode, then the move vector and keys that forward and sprint become; mode 0 expired, as above.
    @ParameterizedTest
    @CsvSource({"0, '(0.0, 1.0)', forward sprint", "1, '(-0.0, -1.0)', backward sprint",
            "2, '(1.0, 0.0)', left sprint", "3, '(0.0, 0.0)', ''", "4, '(0.0, 1.0)', forward shift",
            "5, '(0.0, 1.0)', forward jump sprint"})
    void movementModesRewriteTheInput(int mode, String move, String pressed) throws Exception {
        torment("movementMode").setInt(null, mode == 0 ? 3 : mode);
        torment("movementModeTicks").setInt(null, mode == 0 ? 0 : 100);
        String out = run("keys forward sprint");
        assertTrue(out.startsWith("[input] move " + move + " Input["), out);
        assertEquals(pressed, String.join(" ", Pattern.compile("(\\w+)=true").matcher(out).results()
                .map(r -> r.group(1)).toList()));
    }

    @Test
    void tooltipTellsTheSameLieEveryTimeAndSometimesFlickersAValue() throws Exception {
        ((Random) field("com.example.ragequit.client.RageQuitClient", "RNG").get(null)).setSeed(3);
        String lie = run("tooltip").split("\n")[1];
        assertTrue(List.of(Nags.TOOLTIP_LIES).contains(lie.substring("[tooltip] ".length())), lie);
        String out = run("tooltip\n".repeat(30).split("\n"));
        int values = count(out, "§8Value: ");
        assertTrue(count(out, lie + "\n") == 30 && values > 0 && values < 30, out);
        assertEquals(values, count(out, "emeralds"));
        run("/ragequit off");
        assertEquals(1, count(run("tooltip"), "[tooltip]"));
        run("/ragequit on");
    }
}
