// Stand-in for Minecraft's PushReaction (not rebuilt here): the members this mod calls, with plain behaviour.
package net.minecraft.world.level.material;

public enum PushReaction {
    NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY;
}
