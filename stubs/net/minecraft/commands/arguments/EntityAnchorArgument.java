// Stand-in for Minecraft's EntityAnchorArgument (not rebuilt here): feet or eyes.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    public enum Anchor { FEET, EYES }
}
