// Stand-in for Minecraft's Entity: position, look, motion and a name tag.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final String type;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private Component customName;
    private boolean customNameVisible;
    public boolean hurtMarked;

    protected Entity(String type) {
        this.type = type;
    }

    public UUID getUUID() {
        return uuid;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(position.x, position.y, position.z);
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    // Yaw 0 looks along +z and positive pitch looks down.
    public Vec3 getLookAngle() {
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    // Mouse movement to degrees; pitch stops at straight up and straight down.
    public void turn(double dx, double dy) {
        yRot += (float) (dx * 0.15);
        xRot = Math.max(-90, Math.min(90, xRot + (float) (dy * 0.15)));
    }

    public void snapTo(Vec3 pos) {
        position = pos;
    }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        position = new Vec3(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        deltaMovement = motion;
    }

    public void setCustomName(Component name) {
        customName = name;
    }

    public void setCustomNameVisible(boolean visible) {
        customNameVisible = visible;
    }

    @Override
    public String toString() {
        return type + (customName != null && customNameVisible ? " '" + customName.getString() + "'" : "")
                + " at " + position;
    }
}
