// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions ANGRY_VILLAGER = new ParticleOptions("angry_villager");
    public static final ParticleOptions SMOKE = new ParticleOptions("smoke");
    public static final ParticleOptions HEART = new ParticleOptions("heart");
    public static final ParticleOptions TOTEM_OF_UNDYING = new ParticleOptions("totem_of_undying");
}
