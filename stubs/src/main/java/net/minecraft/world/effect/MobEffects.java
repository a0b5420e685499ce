// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
    /**
     * Plain values here, while Minecraft's constants are registry holders of MobEffect.
     */
    public static final MobEffect SLOWNESS = new MobEffect("slowness");
    public static final MobEffect NAUSEA = new MobEffect("nausea");
    public static final MobEffect BLINDNESS = new MobEffect("blindness");
    public static final MobEffect DARKNESS = new MobEffect("darkness");
    public static final MobEffect MINING_FATIGUE = new MobEffect("mining_fatigue");
    public static final MobEffect HUNGER = new MobEffect("hunger");
    public static final MobEffect WEAKNESS = new MobEffect("weakness");
    public static final MobEffect LEVITATION = new MobEffect("levitation");
    public static final MobEffect JUMP_BOOST = new MobEffect("jump_boost");
    public static final MobEffect SPEED = new MobEffect("speed");
    public static final MobEffect GLOWING = new MobEffect("glowing");
    public static final MobEffect BAD_OMEN = new MobEffect("bad_omen");
    public static final MobEffect SLOW_FALLING = new MobEffect("slow_falling");
}
