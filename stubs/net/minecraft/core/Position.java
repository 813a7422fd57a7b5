// Stand-in for Minecraft's Position (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.core;

public interface Position {
    double x();
    double y();
    double z();
}
