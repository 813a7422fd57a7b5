// Stand-in for Minecraft's ServerLevelAccessor (not rebuilt here): a level accessor on the server, giving its ServerLevel.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel getLevel();
    default ServerLevel m_6018_() { return getLevel(); }
}
