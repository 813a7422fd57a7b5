/*
 * Adds reach checks to Player that include Forge reach attributes, Pehkui reach scaling and a
 * caller-supplied padding.
 */
package net.mcreator.minepieceallblue.mixins;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

import org.spongepowered.asm.mixin.Mixin;

import virtuoel.pehkui.util.ScaleUtils;

@Mixin(Player.class)
public abstract class PlayerMixin {
	public boolean canReachRaw(BlockPos blockPos, double padding) {
		Player self = (Player) (Object) this;
		// Example: an attribute of 4.5, a scale of 2 and padding of 1 give a reach of 10.
		double maxReach = self.m_21133_(ForgeMod.BLOCK_REACH.get()) * ScaleUtils.getBlockReachScale(self) + padding;
		Vec3 from = self.m_146892_();
		Vec3 to = Vec3.m_82512_(blockPos);
		// Squared distances are compared, so the limit is 100 for a reach of 10 and no square root
		// is taken.
		return from.m_82557_(to) <= maxReach * maxReach;
	}

	public boolean canReachRaw(Entity entity, double padding) {
		Player self = (Player) (Object) this;
		double maxReach = self.m_21133_(ForgeMod.ENTITY_REACH.get()) * ScaleUtils.getEntityReachScale(self) + padding;
		// Entity reach uses the entity reach attribute and scale, and leaves the distance test to
		// isCloseEnough.
		return self.isCloseEnough(entity, maxReach);
	}
}
