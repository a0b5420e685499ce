// Stand-in for Minecraft's KeyboardInput: reads the held movement keys by name.
package net.minecraft.client.player;

import java.util.Set;

import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;

public class KeyboardInput extends ClientInput {
    public Set<String> held = Set.of();

    public void tick() {
        // Keys come from the held set of names here, not from the game's key mappings.
        keyPresses = new Input(held.contains("forward"), held.contains("back"), held.contains("left"),
                held.contains("right"), held.contains("jump"), held.contains("sneak"), held.contains("sprint"));
        moveVector = new Vec2(impulse(keyPresses.left(), keyPresses.right()),
                impulse(keyPresses.forward(), keyPresses.backward()));
    }

    private static float impulse(boolean positive, boolean negative) {
        return (positive ? 1 : 0) - (negative ? 1 : 0);
    }
}
