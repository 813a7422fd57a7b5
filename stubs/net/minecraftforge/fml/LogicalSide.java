// Stand-in for Forge's LogicalSide (not rebuilt here).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;
}
