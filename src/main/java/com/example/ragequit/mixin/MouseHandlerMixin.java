package com.example.ragequit.mixin;

import com.example.ragequit.client.ClientTorment;

import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Before the player is turned, alters the accumulated mouse deltas according to
// the current mouse mode: invert X, invert Y, swap axes, amplify or freeze.
@Mixin(MouseHandler.class)
public class MouseHandlerMixin {
	@Shadow
	private double accumulatedDX;

	@Shadow
	private double accumulatedDY;

	/**
	 * HEAD, so the altered deltas are what turnPlayer reads this call.
	 */
	@Inject(method = "turnPlayer", at = @At("HEAD"))
	private void ragequit$ruinAim(double deltaTime, CallbackInfo ci) {
		switch (ClientTorment.mouseMode()) {
			case 1 -> this.accumulatedDX = -this.accumulatedDX;
			case 2 -> this.accumulatedDY = -this.accumulatedDY;
			case 3 -> {
				double swap = this.accumulatedDX;
				this.accumulatedDX = this.accumulatedDY;
				this.accumulatedDY = swap;
			}
			case 4 -> {
				// A 4-unit movement becomes 10.
				this.accumulatedDX *= 2.5;
				this.accumulatedDY *= 2.5;
			}
			case 5 -> {
				this.accumulatedDX = 0;
				this.accumulatedDY = 0;
			}
			default -> {}
		}
	}
}
