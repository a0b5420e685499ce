// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.chicken.Chicken;

public final class EntityTypes {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new);
    public static final EntityType<Chicken> CHICKEN = new EntityType<>(Chicken::new);
}
