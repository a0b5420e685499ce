/*
 * Wraps the HUD's render-state extraction so distortion opens before any element is drawn and
 * closes after the torment overlay, which is skipped while the HUD is hidden.
 */
package com.example.ragequit.mixin;

import com.example.ragequit.client.ClientTorment;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Hud.class)
public class HudMixin {
	@Inject(method = "extractRenderState", at = @At("HEAD"))
	private void ragequit$distort(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
		ClientTorment.beginDistort(graphics);
	}

	@Inject(method = "extractRenderState", at = @At("RETURN"))
	private void ragequit$drawLies(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker, CallbackInfo ci) {
		if (!((Hud) (Object) this).isHidden()) {
			ClientTorment.render(graphics);
		}
		// Runs even when the HUD is hidden, so each beginDistort at the head gets its matching
		// end.
		ClientTorment.endDistort(graphics);
	}
}
