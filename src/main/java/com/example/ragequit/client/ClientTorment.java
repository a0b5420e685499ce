/*
 * Client-side pranks held as static countdown timers. tick runs once per client tick: it
 * decrements every timer, moves the bouncing fake cursor, rolls timed mouse and movement modes,
 * and fires one of thirteen pranks every 20 to 64 ticks after a first wait of 40. A prank either
 * sets a timer or acts at once. render draws the overlays that the live timers call for, while
 * beginDistort and endDistort wrap other drawing in a shake and roll transform and are used as a
 * pair. Ticking, rendering and distortion all stop while Tormentor.enabled is false.
 */
package com.example.ragequit.client;

import com.example.ragequit.Nags;
import com.example.ragequit.Tormentor;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;

public final class ClientTorment {
    private static final Random RNG = new Random();
    /**
     * Ticks until the next prank; the first prank comes 40 ticks after ticking starts.
     */
    private static int nextPrank = 40;

    /**
     * Each *Ticks field is a countdown in client ticks, and its effect is active while the counter
     * is above zero.
     */
    private static int crackTicks;
    private static int reconnectTicks;
    private static int blackoutTicks;
    private static int tintTicks;
    private static int tintColour;
    private static int crosshairTicks;
    private static int cursorTicks;
    private static int warningTicks;
    private static String warningText = "";
    private static int bannerTicks;
    private static String bannerText = "";
    private static int rollTicks;
    private static int shakeTicks;
    /**
     * Selected mode, 1 to 5, which only counts while its ticks counter is positive.
     */
    private static int mouseMode;
    private static int movementMode;
    private static int mouseModeTicks;
    private static int movementModeTicks;
    /**
     * Fixed seeds let each frame redraw the same eight crack patterns.
     */
    private static final int[] CRACK_SEEDS = new int[8];
    /**
     * Four x/y pairs of pixel offsets from the screen centre, each in -40..40.
     */
    private static final int[] CROSSHAIR_OFFSETS = new int[8];
    /**
     * Fake cursor position and per-tick velocity, in GUI-scaled pixels.
     */
    private static double cursorX;
    private static double cursorY;
    private static double cursorDx;
    private static double cursorDy;
    /**
     * Shown fps value; it persists until prank 8 picks a new one.
     */
    private static int fakeFps = 3;
    private static float rollAngle;
    private static float shakeX;
    private static float shakeY;
    /**
     * Records whether beginDistort pushed a matrix this frame, so endDistort pops only what was
     * pushed.
     */
    private static boolean pushed;

    private ClientTorment() {
    }

    /**
     * Reports 0 once the mode has expired, so callers need not check the timer.
     */
    public static int mouseMode() {
        return mouseModeTicks > 0 ? mouseMode : 0;
    }

    public static int movementMode() {
        return movementModeTicks > 0 ? movementMode : 0;
    }

    public static void tick(Minecraft client) {
        // Timers freeze while no world is loaded or torment is disabled, and resume where they
        // stopped.
        if (client.player == null || client.level == null || !Tormentor.enabled) {
            return;
        }
        if (crackTicks > 0) {
            crackTicks--;
        }
        if (reconnectTicks > 0) {
            reconnectTicks--;
        }
        if (blackoutTicks > 0) {
            blackoutTicks--;
        }
        if (tintTicks > 0) {
            tintTicks--;
        }
        if (crosshairTicks > 0) {
            crosshairTicks--;
        }
        if (warningTicks > 0) {
            warningTicks--;
        }
        if (bannerTicks > 0) {
            bannerTicks--;
        }
        if (rollTicks > 0) {
            rollTicks--;
        }
        if (shakeTicks > 0) {
            shakeTicks--;
        }
        if (mouseModeTicks > 0) {
            mouseModeTicks--;
        }
        if (movementModeTicks > 0) {
            movementModeTicks--;
        }
        if (cursorTicks > 0) {
            cursorTicks--;
            cursorX += cursorDx;
            cursorY += cursorDy;
            // The velocity reflects when the cursor leaves the area that keeps the 8x12 sprite on
            // screen. Position is not clamped, so the cursor may sit one step outside before
            // turning back.
            if (cursorX < 0 || cursorX > client.getWindow().getGuiScaledWidth() - 8) {
                cursorDx = -cursorDx;
            }
            if (cursorY < 0 || cursorY > client.getWindow().getGuiScaledHeight() - 12) {
                cursorDy = -cursorDy;
            }
        }
        // A mode is only rolled when none is active. Mouse modes have a 1-in-60 chance per tick
        // and last 60..199 ticks; movement modes below use 1-in-80 and last 40..139.
        if (mouseModeTicks == 0 && RNG.nextInt(60) == 0) {
            mouseMode = 1 + RNG.nextInt(5);
            mouseModeTicks = 60 + RNG.nextInt(140);
        }
        if (movementModeTicks == 0 && RNG.nextInt(80) == 0) {
            movementMode = 1 + RNG.nextInt(5);
            movementModeTicks = 40 + RNG.nextInt(100);
        }

        // Pre-decrement: when nextPrank is 1, the prank fires on this tick.
        if (--nextPrank > 0) {
            return;
        }
        prank(client);
        nextPrank = 20 + RNG.nextInt(45);
    }

    private static void prank(Minecraft client) {
        // Cases 0 to 11 each set up one prank, and result 12 falls through to default.
        switch (RNG.nextInt(13)) {
            case 0 -> {
                crackTicks = 160 + RNG.nextInt(240);
                for (int i = 0; i < CRACK_SEEDS.length; i++) {
                    CRACK_SEEDS[i] = RNG.nextInt(100_000);
                }
            }
            case 1 -> reconnectTicks = 25 + RNG.nextInt(35);
            case 2 -> {
                tintTicks = 8 + RNG.nextInt(14);
                // Alpha 0x50 keeps the tint translucent, and the random colour part is below
                // 0xFFFFFF.
                tintColour = 0x50000000 | RNG.nextInt(0xFFFFFF);
            }
            case 3 -> {
                crosshairTicks = 160 + RNG.nextInt(300);
                for (int i = 0; i < CROSSHAIR_OFFSETS.length; i++) {
                    CROSSHAIR_OFFSETS[i] = RNG.nextInt(81) - 40;
                }
            }
            case 4 -> {
                cursorTicks = 300 + RNG.nextInt(400);
                // Math.max(1, ...) keeps the bound positive on windows smaller than the sprite.
                // Velocities are -1.5..1.5 pixels per tick.
                cursorX = RNG.nextInt(Math.max(1, client.getWindow().getGuiScaledWidth() - 8));
                cursorY = RNG.nextInt(Math.max(1, client.getWindow().getGuiScaledHeight() - 12));
                cursorDx = RNG.nextDouble() * 3 - 1.5;
                cursorDy = RNG.nextDouble() * 3 - 1.5;
            }
            case 5 -> {
                warningTicks = 60 + RNG.nextInt(80);
                warningText = Nags.pick(RNG, Nags.ACTION_BAR);
            }
            case 6 -> {
                bannerTicks = 120 + RNG.nextInt(160);
                bannerText = Nags.pick(RNG, Nags.CHAT);
            }
            case 7 -> {
                for (int i = 0; i < 3; i++) {
                    // Three toasts are queued at once, each with a fresh id.
                    SystemToast.add(client.gui.toastManager(), new SystemToast.SystemToastId(),
                            Component.literal(Nags.pick(RNG, Nags.TOAST_TITLES)),
                            Component.literal(Nags.pick(RNG, Nags.TOAST_LINES)));
                }
            }
            case 8 -> fakeFps = RNG.nextInt(9);
            case 9 -> rollTicks = 120 + RNG.nextInt(240);
            case 10 -> shakeTicks = 60 + RNG.nextInt(160);
            case 11 -> blackoutTicks = 4 + RNG.nextInt(8);
            default -> {
                // The prompt opens only when no screen is up, and either answer closes it. An open
                // container screen is closed instead, and any other screen is left alone.
                if (client.gui.screen() == null) {
                    client.gui.setScreen(new ConfirmScreen(
                            accepted -> client.gui.setScreen(null),
                            Component.literal("Are you sure?"),
                            Component.literal(Nags.pick(RNG, Nags.CHAT))));
                } else if (client.gui.screen() instanceof AbstractContainerScreen) {
                    client.gui.setScreen(null);
                }
            }
        }
    }


    /**
     * Call this before the distorted drawing each frame and match it with endDistort. pushed is
     * reset first, so a frame that skips the push never pops.
     */
    public static void beginDistort(GuiGraphicsExtractor g) {
        pushed = false;
        // Reads as !enabled || (no roll and no shake).
        if (!Tormentor.enabled || rollTicks <= 0 && shakeTicks <= 0) {
            return;
        }
        // Wall-clock time keeps the motion smooth between ticks. Roll swings ±0.35 radians, and
        // shake moves ±6 pixels on each axis.
        long t = System.currentTimeMillis();
        rollAngle = rollTicks > 0 ? (float) (Math.sin(t / 900.0) * 0.35) : 0f;
        shakeX = shakeTicks > 0 ? (float) (Math.sin(t / 40.0) * 6.0) : 0f;
        shakeY = shakeTicks > 0 ? (float) (Math.cos(t / 31.0) * 6.0) : 0f;
        float cx = g.guiWidth() / 2f;
        float cy = g.guiHeight() / 2f;
        Matrix3x2fStack pose = g.pose();
        pose.pushMatrix();
        // Translate to the centre plus shake, rotate, then translate back, so the rotation pivots
        // on the screen centre.
        pose.translate(cx + shakeX, cy + shakeY);
        pose.rotate(rollAngle);
        pose.translate(-cx, -cy);
        pushed = true;
    }

    public static void endDistort(GuiGraphicsExtractor g) {
        if (pushed) {
            g.pose().popMatrix();
            pushed = false;
        }
    }


    /**
     * Later layers draw over earlier ones. The reconnect screen hides everything drawn before it,
     * and the blackout, drawn last, covers everything.
     */
    public static void render(GuiGraphicsExtractor g) {
        Minecraft client = Minecraft.getInstance();
        if (client.player == null || !Tormentor.enabled) {
            return;
        }
        int w = g.guiWidth();
        int h = g.guiHeight();

        if (tintTicks > 0) {
            g.fill(0, 0, w, h, tintColour);
        }
        if (crackTicks > 0) {
            drawCracks(g, w, h);
        }
        if (crosshairTicks > 0) {
            // Steps by two over x/y pairs, and the i + 1 < length check keeps the pair read in
            // bounds.
            for (int i = 0; i + 1 < CROSSHAIR_OFFSETS.length; i += 2) {
                int x = w / 2 + CROSSHAIR_OFFSETS[i];
                int y = h / 2 + CROSSHAIR_OFFSETS[i + 1];
                // Each fake crosshair is a 9-pixel horizontal bar and a 9-pixel vertical bar
                // crossing at (x, y).
                g.fill(x - 4, y, x + 5, y + 1, 0xC0FFFFFF);
                g.fill(x, y - 4, x + 1, y + 5, 0xC0FFFFFF);
            }
        }
        // Drawn every frame while enabled, not only after prank 8 has fired.
        g.text(client.font, "fps: " + fakeFps, 2, 2, 0xFFFF5555);

        if (bannerTicks > 0) {
            int width = client.font.width(bannerText) + 8;
            // The backdrop is 8 pixels wider than the text, centred, and spans y 12 to 24.
            g.fill((w - width) / 2, 12, (w + width) / 2, 24, 0xA0000000);
            g.centeredText(client.font, Component.literal(bannerText), w / 2, 14, 0xFFFF5555);
        }
        if (warningTicks > 0) {
            g.centeredText(client.font, Component.literal("/!\\ " + warningText), w / 2, h / 3, 0xFFFF0000);
        }
        if (mouseModeTicks > 0 || movementModeTicks > 0) {
            g.centeredText(client.font, Component.literal(controlCaption()), w / 2, h - 60, 0xFFFF5555);
        }
        if (cursorTicks > 0) {
            drawCursor(g, (int) cursorX, (int) cursorY);
        }
        if (reconnectTicks > 0) {
            g.fill(0, 0, w, h, 0xD0101010);
            g.centeredText(client.font, Component.literal("Reconnecting..."), w / 2, h / 2 - 4, 0xFFFFFFFF);
        }
        if (blackoutTicks > 0) {
            g.fill(0, 0, w, h, 0xFF000000);
        }
    }

    /**
     * When both modes are active, only the mouse mode is described. Mode 5 of either kind falls to
     * default.
     */
    private static String controlCaption() {
        if (mouseModeTicks > 0) {
            return switch (mouseMode) {
                case 1 -> "mouse X inverted";
                case 2 -> "mouse Y inverted";
                case 3 -> "mouse axes swapped";
                case 4 -> "sensitivity: too much";
                default -> "mouse not responding";
            };
        }
        return switch (movementMode) {
            case 1 -> "controls inverted";
            case 2 -> "strafe and walk swapped";
            case 3 -> "input dropped";
            case 4 -> "sneak stuck on";
            default -> "jump stuck on";
        };
    }

    /**
     * Each seed yields one origin and three random walks of 12 to 31 segments, with each step
     * moving up to 6 pixels per axis. Reseeding every frame keeps the pattern still.
     */
    private static void drawCracks(GuiGraphicsExtractor g, int w, int h) {
        for (int seed : CRACK_SEEDS) {
            Random r = new Random(seed);
            int x = r.nextInt(w);
            int y = r.nextInt(h);
            for (int branch = 0; branch < 3; branch++) {
                int cx = x;
                int cy = y;
                int len = 12 + r.nextInt(20);
                for (int i = 0; i < len; i++) {
                    int nx = cx + r.nextInt(13) - 6;
                    int ny = cy + r.nextInt(13) - 6;
                    drawLine(g, cx, cy, nx, ny, 0xB0FFFFFF);
                    cx = nx;
                    cy = ny;
                }
            }
        }
    }

    /**
     * Integer line stepping: steps is the longer axis span, and Math.max(1, steps) avoids dividing
     * by zero when both ends match. From (0,0) to (4,2) it fills (0,0), (1,0), (2,1), (3,1) and
     * (4,2).
     */
    private static void drawLine(GuiGraphicsExtractor g, int x0, int y0, int x1, int y1, int colour) {
        int steps = Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0));
        for (int i = 0; i <= steps; i++) {
            int x = x0 + (x1 - x0) * i / Math.max(1, steps);
            int y = y0 + (y1 - y0) * i / Math.max(1, steps);
            g.fill(x, y, x + 1, y + 1, colour);
        }
    }

    // Pixel-art pointer: 'X' is the black outline, 'O' the white fill, '.' transparent.
    private static final String[] CURSOR = {
            "X.......",
            "XX......",
            "XOX.....",
            "XOOX....",
            "XOOOX...",
            "XOOOOX..",
            "XOOOOOX.",
            "XOOOXXXX",
            "XOOX....",
            "XOX..X..",
            "XX...X..",
            "X.......",
    };

    /**
     * Fills one pixel for each 'X' or 'O'. Colour 0 stands for '.' and any other character, and
     * those pixels are skipped.
     */
    private static void drawCursor(GuiGraphicsExtractor g, int ox, int oy) {
        for (int ry = 0; ry < CURSOR.length; ry++) {
            String row = CURSOR[ry];
            for (int rx = 0; rx < row.length(); rx++) {
                int colour = switch (row.charAt(rx)) {
                    case 'X' -> 0xFF000000;
                    case 'O' -> 0xFFFFFFFF;
                    default -> 0;
                };
                if (colour != 0) {
                    g.fill(ox + rx, oy + ry, ox + rx + 1, oy + ry + 1, colour);
                }
            }
        }
    }

}
