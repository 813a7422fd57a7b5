/*
 * Defines one boolean game rule key, allBlueMovementAnimations, in the PLAYER category, built
 * through a static GameRules call from a boolean value created with true.
 */
package net.mcreator.minepieceallblue.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MinepieceAllBlueModGameRules {

    public static final GameRules.Key<GameRules.BooleanValue> ALL_BLUE_MOVEMENT_ANIMATIONS =
        GameRules.m_46189_("allBlueMovementAnimations", GameRules.Category.PLAYER,
        GameRules.BooleanValue.m_46250_(true));
}
