// Stand-in for Minecraft's ClientboundTeleportEntityPacket (not rebuilt here): an entity id and its position at creation.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundTeleportEntityPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final Vec3 position;

    /**
     * Minecraft's packet also keeps rotation and the on-ground flag.
     */
    public ClientboundTeleportEntityPacket(Entity entity) { this.id = entity.m_19879_(); this.position = entity.m_20182_(); }

    public int getId() { return id; }
}
