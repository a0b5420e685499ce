// Stand-in for Minecraft's ScoreAccess.
package net.minecraft.world.scores;

public interface ScoreAccess {
    void set(int value);
}
