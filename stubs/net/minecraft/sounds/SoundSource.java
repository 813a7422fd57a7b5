// Stand-in for Minecraft's SoundSource (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE;
}
