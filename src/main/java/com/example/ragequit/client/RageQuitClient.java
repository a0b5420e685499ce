/*
 * Client entry point. It hooks ClientTorment.tick to the end of each client tick and, while
 * torment is enabled, appends a fake line to each item tooltip.
 */
package com.example.ragequit.client;

import com.example.ragequit.Nags;
import com.example.ragequit.Tormentor;

import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class RageQuitClient implements ClientModInitializer {
    private static final Random RNG = new Random();

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(ClientTorment::tick);

        ItemTooltipCallback.EVENT.register((stack, ctx, flags, lines) -> {
            if (!Tormentor.enabled) {
                return;
            }
            // Seeding from the item's hashCode makes a given item show the same fake line each
            // time. The value line uses the shared RNG instead, so it appears about one time in
            // six and changes between tooltip builds.
            Random r = new Random(stack.getItem().hashCode());
            lines.add(Component.literal(Nags.TOOLTIP_LIES[r.nextInt(Nags.TOOLTIP_LIES.length)])
                    .withStyle(ChatFormatting.DARK_GRAY));
            if (RNG.nextInt(6) == 0) {
                // §8 is the legacy formatting code for dark gray.
                lines.add(Component.literal("§8Value: " + RNG.nextInt(3) + " emeralds"));
            }
        });
    }
}
