// Stand-in for Forge's PacketDistributor (not rebuilt here): names who receives a message; here every client is this process.
package net.minecraftforge.network;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class PacketDistributor<T> {
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>();
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    /**
     * The target is dropped; Forge keeps it to pick receivers.
     */
    public PacketTarget with(Supplier<T> input) {
        input.get();
        return new PacketTarget();
    }

    public static class PacketTarget {
    }
}
