// Stand-in for Minecraft's ServerLevel (not rebuilt here): a Level on the server side; particles sent are counted.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    /** The overworld of the given server (the stand-in's plain constructor). */
    public ServerLevel(MinecraftServer server) { this(server, OVERWORLD); }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension, false);
        if (server != null) server.addLevel(this);
    }

    @Override
    public ServerLevel getLevel() { return this; }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Minecraft sends a packet to nearby players and returns how many received it. This stub
        // sends nothing, adds max(1, count) to particlesSent and returns that, so a count of 0
        // still gives 1.
        particlesSent += Math.max(1, count);
        return Math.max(1, count);
    }
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return sendParticles(particle, x, y, z, count, dx, dy, dz, speed);
    }

    @Override
    public Entity getEntity(UUID id) { return super.getEntity(id); }
    public Entity m_8791_(UUID id) { return getEntity(id); }

    @Override
    public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : getAllEntities()) if (e instanceof ServerPlayer p && !e.m_213877_()) out.add(p);
        return out;
    }
    @Override
    public List<ServerPlayer> m_6907_() { return players(); }

    public ServerChunkCache getChunkSource() { return chunkSource; }
    public ServerChunkCache m_7726_() { return getChunkSource(); }
}
