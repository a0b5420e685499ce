// Stand-in for Minecraft's GuiGraphicsExtractor: records what is drawn, with the pose applied, to print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<String> drawn = new ArrayList<>();
    private int pixels;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    // Single pixels (cracks, the cursor) come by the thousand, so they are only counted.
    public void fill(int x0, int y0, int x1, int y1, int colour) {
        if ((x1 - x0) * (y1 - y0) == 1) {
            pixels++;
        } else {
            drawn.add(String.format("fill %s-%s #%08X", at(x0, y0), at(x1, y1), colour));
        }
    }

    public void text(Font font, String text, int x, int y, int colour) {
        drawn.add(String.format("text '%s' at %s #%08X", text, at(x, y), colour));
    }

    public void centeredText(Font font, Component text, int x, int y, int colour) {
        text(font, text.getString(), x - font.width(text.getString()) / 2, y, colour);
    }

    private String at(float x, float y) {
        Vector2f point = pose.transformPosition(x, y, new Vector2f());
        return String.format("(%.0f, %.0f)", point.x, point.y);
    }

    public void print() {
        drawn.forEach(line -> System.out.println("[hud] " + line));
        if (pixels > 0) {
            System.out.println("[hud] " + pixels + " single pixels");
        }
    }
}
