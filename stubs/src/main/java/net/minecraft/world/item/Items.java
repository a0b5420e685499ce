// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item("Air", 0);
    public static final Item DIRT = new Item("Dirt", 0);
    public static final Item ROTTEN_FLESH = new Item("Rotten Flesh", 0);
    public static final Item POISONOUS_POTATO = new Item("Poisonous Potato", 0);
    public static final Item STICK = new Item("Stick", 0);
    public static final Item WOODEN_HOE = new Item("Wooden Hoe", 59);
    public static final Item GRAVEL = new Item("Gravel", 0);
    public static final Item COBBLESTONE = new Item("Cobblestone", 0);
    public static final Item SEAGRASS = new Item("Seagrass", 0);
    public static final Item BONE_MEAL = new Item("Bone Meal", 0);
    public static final Item DIAMOND_PICKAXE = new Item("Diamond Pickaxe", 1561);
    public static final Item BREAD = new Item("Bread", 0);
    public static final Item TORCH = new Item("Torch", 0);
    public static final Item IRON_HELMET = new Item("Iron Helmet", 165);
}
