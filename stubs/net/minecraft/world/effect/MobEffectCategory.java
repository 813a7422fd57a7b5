// Stand-in for Minecraft's MobEffectCategory (not rebuilt here).
package net.minecraft.world.effect;

/**
 * Unlike Minecraft's enum, no tooltip colour is kept per category.
 */
public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
