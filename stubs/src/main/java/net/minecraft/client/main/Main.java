// Stand-in for Minecraft's main: one world with one player, played from a console on standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.Hud;
import net.minecraft.client.player.KeyboardInput;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.DisplaySlot;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.PlayerTeam;

public final class Main {
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static final KeyboardInput INPUT = new KeyboardInput();
    private static final Hud HUD = new Hud();
    private static MinecraftServer server;
    private static ServerPlayer player;
    private static Minecraft client;
    private static MouseHandler mouse;

    private Main() {
    }

    public static void main(String[] args) throws IOException {
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            command(line.trim());
        }
    }

    public static void start() {
        server = new MinecraftServer();
        ServerLevel level = new ServerLevel(server);
        player = new ServerPlayer(level, "Player");
        player.snapTo(new Vec3(0.5, 0, 0.5));
        NonNullList<ItemStack> items = player.getInventory().getNonEquipmentItems();
        items.set(0, new ItemStack(Items.DIAMOND_PICKAXE, 1));
        items.set(1, new ItemStack(Items.BREAD, 12));
        items.set(2, new ItemStack(Items.TORCH, 32));
        items.set(3, new ItemStack(Items.COBBLESTONE, 64));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.IRON_HELMET, 1));
        player.experienceLevel = 5;
        client = new Minecraft(player, level);
        mouse = new MouseHandler(client);
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null, Commands.CommandSelection.INTEGRATED);
        server.getPlayerList().getPlayers().add(player);
        System.out.println("[chat] Player joined the game");
    }

    public static void command(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "tick" -> {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    tick();
                }
            }
            case "mouse" -> {
                mouse.onMove(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                frame();
                System.out.printf("[look] yaw %.2f pitch %.2f%n", player.getYRot(), player.getXRot());
            }
            case "keys" -> {
                INPUT.held = new HashSet<>(Arrays.asList(words).subList(1, words.length));
                frame();
                System.out.println("[input] move " + INPUT.moveVector + " " + INPUT.keyPresses);
            }
            case "hud" -> frame().print();
            case "tooltip" -> tooltip();
            case "state" -> state();
            case "leave" -> {
                ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, server);
                server.getPlayerList().getPlayers().remove(player);
                client.player = null;
                client.level = null;
                System.out.println("[chat] Player left the game");
            }
            default -> {
                if (line.startsWith("/")) {
                    runCommand(line.substring(1));
                }
            }
        }
    }

    private static void runCommand(String command) {
        try {
            DISPATCHER.execute(command, new CommandSourceStack(player));
        } catch (CommandSyntaxException e) {
            System.out.println("[error] " + e.getMessage());
        }
    }

    private static void tick() {
        server.getPlayerList().getPlayers().forEach(ServerPlayer::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        frame();
    }

    private static GuiGraphicsExtractor frame() {
        mouse.turnPlayer(1);
        INPUT.tick();
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(client.getWindow().getGuiScaledWidth(),
                client.getWindow().getGuiScaledHeight());
        HUD.extractRenderState(graphics, DeltaTracker.ONE);
        return graphics;
    }

    private static void tooltip() {
        ItemStack stack = player.getMainHandItem();
        List<Component> lines = new ArrayList<>(List.of(stack.getHoverName()));
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        lines.forEach(line -> System.out.println("[tooltip] " + line.getString()));
    }

    private static void state() {
        System.out.printf("[state] at %s, yaw %.2f pitch %.2f, slot %d%n", player.position(), player.getYRot(),
                player.getXRot(), player.getInventory().getSelectedSlot());
        NonNullList<ItemStack> items = player.getInventory().getNonEquipmentItems();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) {
                System.out.println("[state] slot " + i + ": " + items.get(i));
            }
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (!player.getItemBySlot(slot).isEmpty()) {
                System.out.println("[state] " + slot.name().toLowerCase() + ": " + player.getItemBySlot(slot));
            }
        }
        player.getActiveEffects().forEach(effect -> System.out.println("[state] effect " + effect));
        System.out.println("[state] level " + player.experienceLevel + ", food " + player.foodLevel + ", saturation "
                + player.saturation + ", cooldowns " + player.getCooldowns());
        ServerScoreboard board = server.getScoreboard();
        PlayerTeam team = board.getPlayersTeam(player.getScoreboardName());
        System.out.println("[state] name " + (team == null ? "" : team.getPlayerPrefix().getString())
                + player.getScoreboardName());
        player.bossBars.forEach(bar -> System.out.println("[state] boss bar " + bar));
        Objective sidebar = board.getDisplayObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            System.out.println("[state] sidebar " + sidebar.displayName().getString() + ": "
                    + sidebar.scores().get(player.getScoreboardName()));
        }
        System.out.println("[state] menu " + (player.menuTitle == null ? "none" : player.menuTitle.getString())
                + ", screen " + (client.gui.screen() == null ? "none" : client.gui.screen()));
    }
}
