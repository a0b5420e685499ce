// Stand-in for Minecraft's PlayerTeam.
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;

public class PlayerTeam {
    private final String name;
    private Component prefix = Component.literal("");

    public PlayerTeam(String name) {
        this.name = name;
    }

    public Component getPlayerPrefix() {
        return prefix;
    }

    /**
     * A null prefix throws here; Minecraft stores an empty prefix instead.
     */
    public void setPlayerPrefix(Component prefix) {
        this.prefix = prefix;
        System.out.println("[team] " + name + " prefix '" + prefix.getString() + "'");
    }
}
