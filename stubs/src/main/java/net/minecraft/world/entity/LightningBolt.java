// Stand-in for Minecraft's LightningBolt.
package net.minecraft.world.entity;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt() {
        super("lightning_bolt");
    }

    /**
     * The flag only changes toString here; in Minecraft a visual-only bolt sets no fire and deals
     * no damage.
     */
    public void setVisualOnly(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }

    @Override
    public String toString() {
        return super.toString() + (visualOnly ? ", visual only" : "");
    }
}
