// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent CREEPER_PRIMED = new SoundEvent("creeper_primed");
    public static final SoundEvent GHAST_SCREAM = new SoundEvent("ghast_scream");
    public static final SoundEvent ENDERMAN_STARE = new SoundEvent("enderman_stare");
    public static final SoundEvent ZOMBIE_AMBIENT = new SoundEvent("zombie_ambient");
    public static final SoundEvent SKELETON_AMBIENT = new SoundEvent("skeleton_ambient");
    public static final SoundEvent WITHER_SPAWN = new SoundEvent("wither_spawn");
    public static final SoundEvent ENDER_DRAGON_GROWL = new SoundEvent("ender_dragon_growl");
    public static final SoundEvent GOAT_SCREAMING_AMBIENT = new SoundEvent("goat_screaming_ambient");
    public static final SoundEvent ITEM_PICKUP = new SoundEvent("item_pickup");
    public static final SoundEvent TOTEM_USE = new SoundEvent("totem_use");
    public static final SoundEvent VILLAGER_YES = new SoundEvent("villager_yes");
    public static final SoundEvent PORTAL_TRIGGER = new SoundEvent("portal_trigger");
    public static final SoundEvent EXPERIENCE_ORB_PICKUP = new SoundEvent("experience_orb_pickup");
    public static final SoundEvent WARDEN_HEARTBEAT = new SoundEvent("warden_heartbeat");
    public static final SoundEvent BELL_RESONATE = new SoundEvent("bell_resonate");
    public static final SoundEvent CHEST_OPEN = new SoundEvent("chest_open");
    public static final SoundEvent ANVIL_BREAK = new SoundEvent("anvil_break");
}
