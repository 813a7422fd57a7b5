// Stand-in for Minecraft's GameType (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;
}
