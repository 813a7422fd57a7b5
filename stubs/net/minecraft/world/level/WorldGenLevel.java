// Stand-in for Minecraft's WorldGenLevel (not rebuilt here): a server level accessor (no world generation here).
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
