// Stand-in for Minecraft's MinecraftServer (not rebuilt here): knows its levels, players, commands (logged only) and
// advancements; tick() posts ServerTickEvent START, ticks every level, posts END.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Commands commands = new Commands();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private int tickCount;

    public MinecraftServer() {}

    /** Called by the ServerLevel constructor. */
    public void addLevel(ServerLevel level) { levels.putIfAbsent(level.dimension(), level); }

    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }
    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    public Commands getCommands() { return commands; }
    public Commands m_129892_() { return getCommands(); }
    public PlayerList getPlayerList() { return playerList; }
    public PlayerList m_6846_() { return getPlayerList(); }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public ServerAdvancementManager m_129889_() { return getAdvancements(); }
    public int getTickCount() { return tickCount; }
    public int m_129921_() { return getTickCount(); }

    /** The players of all levels. */
    public List<ServerPlayer> players() {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerLevel l : levels.values()) out.addAll(l.players());
        return out;
    }

    /** One server tick: ServerTickEvent START, every level's tick(), ServerTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        tickCount++;
        // Only the two Forge events and plain level ticks happen here, whereas Minecraft ticks
        // each level with a time-limit supplier and also ticks the connections and the player
        // list.
        for (ServerLevel l : new ArrayList<>(levels.values())) l.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
