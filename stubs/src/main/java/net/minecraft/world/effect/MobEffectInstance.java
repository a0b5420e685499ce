// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public final class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;
    private final int amplifier;

    // Ambient, particles and icon only change what is drawn, and nothing is drawn here.
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible,
            boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffect getEffect() {
        return effect;
    }

    @Override
    public String toString() {
        return effect.name() + " " + duration + " ticks, amplifier " + amplifier;
    }
}
