// Stand-in for Minecraft's ServerChunkCache (not rebuilt here): packets "broadcast" to trackers are only recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    private final ServerLevel level;
    /** Packets broadcast, newest last (no network here). */
    public final List<Packet<?>> broadcast = new ArrayList<>();

    public ServerChunkCache(ServerLevel level) { this.level = level; }

    public ServerLevel getLevel() { return level; }
    /**
     * Packets are only recorded here, while Minecraft sends them to the entity's trackers.
     */
    public void broadcastAndSend(Entity entity, Packet<?> packet) { broadcast.add(packet); }
    public void m_8445_(Entity entity, Packet<?> packet) { broadcastAndSend(entity, packet); }
}
