package com.example.ragequit;

import java.util.Random;

/** The words behind every message, title, name and lie. */
public final class Nags {
    public static final String[] ITEM_NAMES = {
            "Stick of Disappointment", "Probably Useful", "Mistake #7",
            "Definitely Not Cursed", "Regret (Enchanted)", "Something You Needed Yesterday"};

    public static final String[] TITLES = {
            "NICE TRY", "ARE YOU OK?", "STILL HERE?", "WRONG WAY", "BOO"};

    public static final String[] SUBTITLES = {
            "that was embarrassing", "nobody saw that. except me", "keep going, it's funny",
            "have you tried being better", "this is your life now"};

    public static final String[] CHAT = {
            "You're doing great. For you.", "Have you considered a different hobby?",
            "That was a choice.", "I've seen chickens with better aim.",
            "Bold strategy. Wrong, but bold.", "Are you winning? You're not."};

    public static final String[] ACTION_BAR = {
            "§cInventory desync detected", "§eYour account has been flagged",
            "§cChunk failed to load: yours", "§6Low on everything",
            "§cPacket loss: 97%"};

    public static final String[] FAKE_WARNINGS = {
            "§c[Server] Restarting in 10 seconds. Items will not be saved.",
            "§e[Server] Your inventory is being backed up. Do not move.",
            "§c[Anticheat] Suspicious behaviour logged for review.",
            "§6[Server] World reset scheduled for tonight.",
            "§c[Server] Your last death was reported to the admins."};

    public static final String[] FAKE_PLAYERS = {
            "xXSweatLordXx", "DiamondDaddy99", "definitely_real", "AFK_Andy", "CreeperHugger"};

    public static final String[] FAKE_ADVANCEMENTS = {
            "Better Than You", "Speedrunning Life", "Didn't Rage Quit",
            "Full Diamond in 5 Minutes", "Touch Grass"};

    public static final String[] TAB_HEADERS = {
            "Players who are better than you", "Welcome to the waiting room",
            "Server of Regret", "Now with 40% more lag", "Ranked by skill: you last"};

    public static final String[] TAB_FOOTERS = {
            "Ping: yes", "TPS: sad", "Nobody asked", "Thank you for your patience. Why are you patient?",
            "Uptime: longer than your attention span"};

    public static final String[] PREFIXES = {
            "[Noob] ", "[Bot?] ", "[Tourist] ", "[Lost] ", "[Unpaid Intern] ", "[Sleepy] "};

    public static final String[] TOOLTIP_LIES = {
            "Breaks after one more use.", "Worth more than you. Barely.",
            "Legally a weapon.", "Crafted by a very tired villager.",
            "Smells faintly of gravel.", "Do not trust this item."};

    public static final String[] TOAST_TITLES = {
            "Achievement Lost", "Connection Problem", "Data Corrupted",
            "Update Required", "Friend Request Declined"};

    public static final String[] TOAST_LINES = {
            "Please do not panic.", "Your progress may not be saved.",
            "Retrying in 9999 seconds.", "This is fine.", "Have you tried turning it off?"};

    private Nags() {
    }

    public static String pick(Random rng, String[] options) {
        return options[rng.nextInt(options.length)];
    }
}
