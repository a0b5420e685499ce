// Stand-in for Minecraft's ServerLevel: a flat world that stores the blocks set in it.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;

public class ServerLevel {
    private final MinecraftServer server;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DimensionType dimensionType = new DimensionType(Optional.of("overworld"));
    private final ClockManager clockManager = new ClockManager();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    public ClockManager clockManager() {
        return clockManager;
    }

    // Stone below y = 0 and air above, where nothing was set.
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, (pos.y() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored, no updates are sent and true comes back even for an unchanged state,
        // where Minecraft returns false.
        blocks.put(pos, state);
        System.out.println("[block] " + pos + " " + state);
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        // Only prints, so the entity is held in no list of the world.
        System.out.println("[spawn] " + entity);
        return true;
    }

    public void playSound(Entity source, double x, double y, double z, SoundEvent sound, SoundSource category,
            float volume, float pitch) {
        System.out.printf("[sound] %s volume %.1f pitch %.2f%n", sound.location(), volume, pitch);
    }

    public void sendParticles(ParticleOptions type, double x, double y, double z, int count, double xDist,
            double yDist, double zDist, double speed) {
        // Position, spread and speed are ignored.
        System.out.println("[particles] " + count + " " + type.name());
    }

    public static final class ClockManager {
        public void setTotalTicks(String clock, long ticks) {
            System.out.println("[time] " + clock + " clock at " + ticks);
        }
    }
}
