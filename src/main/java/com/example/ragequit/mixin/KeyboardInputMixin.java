/*
 * Post-processes keyboard input after each tick so movement follows ClientTorment's mode rather
 * than the pressed keys, replacing both moveVector and keyPresses to keep them consistent.
 */
package com.example.ragequit.mixin;

import com.example.ragequit.client.ClientTorment;

import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.KeyboardInput;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.phys.Vec2;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// After the vanilla tick, rewrites the move vector and key presses according to
// the current movement mode: reverse, transpose, freeze, forced sneak or forced jump.
@Mixin(KeyboardInput.class)
public abstract class KeyboardInputMixin extends ClientInput {
	@Inject(method = "tick", at = @At("TAIL"))
	private void ragequit$ruinControls(CallbackInfo ci) {
		// Captures the unmodified keys first, because each case builds its new Input from them.
		Input keys = this.keyPresses;
		switch (ClientTorment.movementMode()) {
			case 1 -> {
				// Negating both components mirrors movement, e.g. forward (0, 1) becomes backward
				// (0, -1).
				this.moveVector = new Vec2(-this.moveVector.x, -this.moveVector.y);
				this.keyPresses = new Input(keys.backward(), keys.forward(), keys.right(), keys.left(), keys.jump(),
					keys.shift(), keys.sprint());
			}
			case 2 -> {
				// Swapping components turns forward (0, 1) into (1, 0), a sideways move, matched
				// by mapping left and right onto forward and backward.
				this.moveVector = new Vec2(this.moveVector.y, this.moveVector.x);
				this.keyPresses = new Input(keys.left(), keys.right(), keys.forward(), keys.backward(), keys.jump(),
					keys.shift(), keys.sprint());
			}
			case 3 -> {
				this.moveVector = Vec2.ZERO;
				this.keyPresses = Input.EMPTY;
			}
			// Forces sneak on and jump and sprint off; moveVector stays as computed.
			case 4 -> this.keyPresses = new Input(keys.forward(), keys.backward(), keys.left(), keys.right(), false, true, false);
			// Hold the jump key down permanently.
			case 5 -> this.keyPresses = new Input(keys.forward(), keys.backward(), keys.left(), keys.right(),
				true, keys.shift(), keys.sprint());
			// Any other mode leaves vanilla input untouched.
			default -> {}
		}
	}
}
