// Stand-in for Minecraft's LevelData (not rebuilt here): the level's game rules.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
    GameRules getGameRules();
    default GameRules m_5470_() { return getGameRules(); }
}
