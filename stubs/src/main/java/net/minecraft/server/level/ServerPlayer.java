// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.ScoreHolder;

public class ServerPlayer extends Entity implements ScoreHolder {
    private final String name;
    private final ServerLevel level;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private final Inventory inventory = new Inventory(this);
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public final List<ServerBossEvent> bossBars = new ArrayList<>();
    public int experienceLevel;
    public int foodLevel = 20;
    public float saturation = 5;
    private float exhaustion;
    public Component menuTitle;
    public boolean dead;
    public boolean spectator;
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super("player");
        this.level = level;
        this.name = name;
    }

    public ServerLevel level() {
        return level;
    }

    @Override
    public String getScoreboardName() {
        return name;
    }

    public boolean isAlive() {
        // Reads only the dead flag, while Minecraft checks health and removal.
        return !dead;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[chat] " + message.getString());
    }

    public void sendOverlayMessage(Component message) {
        System.out.println("[actionbar] " + message.getString());
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getNonEquipmentItems().get(inventory.getSelectedSlot());
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.getNonEquipmentItems().set(inventory.getSelectedSlot(), stack);
        } else {
            setItemSlot(EquipmentSlot.OFFHAND, stack);
        }
    }

    public void drop(boolean fullStack) {
        ItemStack hand = getMainHandItem();
        drop(hand.split(fullStack ? hand.getCount() : 1), false, true);
    }

    public void drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
        // Only prints a stack that is not empty, and no item entity is spawned as in Minecraft.
        if (!stack.isEmpty()) {
            System.out.println("[drop] " + stack);
        }
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public void teleportRelative(double dx, double dy, double dz) {
        snapTo(position().add(dx, dy, dz));
        System.out.println("[teleport] " + position());
    }

    public void addEffect(MobEffectInstance effect) {
        // An effect of the same type is replaced outright, while Minecraft merges it by amplifier
        // and duration.
        effects.put(effect.getEffect(), effect);
        System.out.println("[effect] " + effect);
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    // Every 4 points of exhaustion cost a point of saturation, or of food once saturation is gone.
    public void causeFoodExhaustion(float amount) {
        exhaustion += amount;
        for (; exhaustion >= 4; exhaustion -= 4) {
            if (saturation > 0) {
                saturation = Math.max(0, saturation - 1);
            } else {
                foodLevel = Math.max(0, foodLevel - 1);
            }
        }
    }

    public void giveExperienceLevels(int levels) {
        experienceLevel = Math.max(0, experienceLevel + levels);
    }

    public void openMenu(SimpleMenuProvider provider) {
        // Ids count up without end, while Minecraft wraps them from 100 back to 1 and also sends
        // an open-screen packet.
        provider.menuConstructor().createMenu(++containerCounter, inventory, this);
        menuTitle = provider.title();
        System.out.println("[menu] opened " + menuTitle.getString());
    }

    public void closeContainer() {
        menuTitle = null;
        System.out.println("[menu] closed");
    }

    // Sends motion that was marked; with no physics here, the client spends it.
    public void tick() {
        if (hurtMarked) {
            hurtMarked = false;
            System.out.println("[motion] " + getDeltaMovement());
            setDeltaMovement(Vec3.ZERO);
        }
    }
}
