// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("air", true);
    public static final Block STONE = new Block("stone", false);
    public static final Block COBWEB = new Block("cobweb", false);
}
