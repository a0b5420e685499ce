/*
 * Stateless helpers for acting on one server player. They send styled chat, action-bar and title
 * messages, play sounds and particles at the player, turn the camera with rotation packets, push
 * the player, pick random nearby positions and directions, and read or write slots of the main
 * inventory. Each call acts at once on the given player or their level, and no fields hold state
 * between calls.
 */
package com.example.ragequit;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundPlayerRotationPacket;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public final class Torment {
    private Torment() {
    }


    public static ServerLevel level(ServerPlayer p) {
        return p.level();
    }

    public static void say(ServerPlayer p, String msg) {
        p.sendSystemMessage(Component.literal("[Rage Quit] ")
                .withStyle(ChatFormatting.DARK_RED)
                .append(Component.literal(msg).withStyle(ChatFormatting.GRAY)));
    }

    public static void raw(ServerPlayer p, String msg) {
        p.sendSystemMessage(Component.literal(msg));
    }

    public static void actionBar(ServerPlayer p, String msg) {
        p.sendOverlayMessage(Component.literal(msg));
    }

    /**
     * Timing goes first (2 ticks fade-in, 30 stay, 10 fade-out), then the subtitle, then the
     * title, so the subtitle is already set when the title packet makes the client show both.
     */
    public static void title(ServerPlayer p, String title, String sub) {
        p.connection.send(new ClientboundSetTitlesAnimationPacket(2, 30, 10));
        p.connection.send(new ClientboundSetSubtitleTextPacket(
                Component.literal(sub).withStyle(ChatFormatting.GRAY)));
        p.connection.send(new ClientboundSetTitleTextPacket(
                Component.literal(title).withStyle(ChatFormatting.RED)));
    }

    public static void sound(ServerPlayer p, SoundEvent s, float volume, float pitchMul) {
        // A null source player makes the level send the sound to every nearby player, p included,
        // rather than to everyone except p.
        p.level().playSound(null, p.getX(), p.getY(), p.getZ(), s, SoundSource.MASTER,
                volume, pitchMul);
    }

    public static void particles(ServerPlayer p, ParticleOptions what, int count, double spread) {
        // Centred one block above the feet; count particles spread by up to spread on each axis,
        // with speed 0.02.
        level(p).sendParticles(what, p.getX(), p.getY() + 1, p.getZ(),
                count, spread, spread, spread, 0.02);
    }


    public static void nudgeLook(ServerPlayer p, float dYaw, float dPitch) {
        // Both relative flags are true, so dYaw and dPitch are added to the client's current view;
        // setLook passes false to replace the view outright.
        p.connection.send(new ClientboundPlayerRotationPacket(dYaw, true, dPitch, true));
    }

    public static void setLook(ServerPlayer p, float yaw, float pitch) {
        p.connection.send(new ClientboundPlayerRotationPacket(yaw, false, pitch, false));
    }

    public static void push(ServerPlayer p, double dx, double dy, double dz) {
        p.setDeltaMovement(p.getDeltaMovement().add(dx, dy, dz));
        // Flags the new velocity to be sent to the client; without this the player's own client
        // would not feel the server-side push.
        p.hurtMarked = true;
    }


    /**
     * Offsets are uniform in [-radius, radius] on x and z and in [-1, 2] on y. For radius 3,
     * nextInt(7) gives 0..6, and subtracting 3 gives -3..3. A negative radius makes nextInt throw.
     */
    public static BlockPos nearbyPos(ServerPlayer p, Random rng, int radius) {
        return BlockPos.containing(
                p.getX() + rng.nextInt(radius * 2 + 1) - radius,
                p.getY() + rng.nextInt(4) - 1,
                p.getZ() + rng.nextInt(radius * 2 + 1) - radius);
    }

    /**
     * Unit vector in the horizontal plane (y is 0) at a uniformly random angle.
     */
    public static Vec3 randomDirection(Random rng) {
        double ang = rng.nextDouble() * Math.PI * 2;
        return new Vec3(Math.cos(ang), 0, Math.sin(ang));
    }

    /**
     * Scans the non-equipment slots once, starting at a random index and wrapping. With 36 slots
     * and start 30 it checks 30..35 and then 0..29. Returns -1 when every slot is empty.
     */
    public static int randomFilledSlot(ServerPlayer p, Random rng) {
        NonNullList<ItemStack> main = p.getInventory().getNonEquipmentItems();
        int start = rng.nextInt(main.size());
        for (int i = 0; i < main.size(); i++) {
            int idx = (start + i) % main.size();
            if (!main.get(idx).isEmpty()) {
                return idx;
            }
        }
        return -1;
    }

    public static ItemStack itemAt(ServerPlayer p, int slot) {
        return p.getInventory().getNonEquipmentItems().get(slot);
    }

    public static void setItemAt(ServerPlayer p, int slot, ItemStack stack) {
        // setChanged marks the inventory as modified after the direct list write.
        p.getInventory().getNonEquipmentItems().set(slot, stack);
        p.getInventory().setChanged();
    }
}
