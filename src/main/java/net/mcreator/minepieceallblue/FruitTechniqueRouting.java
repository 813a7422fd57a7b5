/*
 * Splits technique selection and casting for devil fruits between this mod and MinePiece.
 * selectWholeFruitTechnique steps through slots for fruits this mod fully owns and hands the
 * result to TechniqueDecideProcedure. startFruitTechnique reads the entity's stored skill slot and
 * then either runs the fruit's runner, clears the SKILL effect, or returns false so MinePiece
 * handles the cast. Gomu is routed by gear amplifier, and GOMU_ROUTES remembers each entity's last
 * routing verdict so that a verdict flipping mid-cast cancels the cast.
 */
package net.mcreator.minepieceallblue;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.minepiece.entity.EntityMusoDonatsuEntity;
import net.mcreator.minepiece.entity.EntityPrometheusEntity;
import net.mcreator.minepiece.entity.EntityZeusEntity;
import net.mcreator.minepiece.entity.JesusBurgess2Entity;
import net.mcreator.minepiece.entity.JesusBurgessEntity;
import net.mcreator.minepiece.entity.MarshallDTeachFourEmperorsEntity;
import net.mcreator.minepiece.entity.PacifistaEntity;
import net.mcreator.minepiece.entity.SBearEntity;
import net.mcreator.minepiece.entity.SSharkEntity;
import net.mcreator.minepiece.entity.SSnakeEntity;
import net.mcreator.minepiece.entity.TotMusicaEntity;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ChangeTechniqueTestProcedure;
import net.mcreator.minepiece.procedures.ReturnCharactorDevilFrutiProcedure;
import net.mcreator.minepiece.procedures.TechniqueDecideProcedure;
import net.mcreator.minepieceallblue.procedures.MinePieceFruitTechniqueRegistryProcedure;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public final class FruitTechniqueRouting {
	private FruitTechniqueRouting() {
	}

	public static boolean selectWholeFruitTechnique(LevelAccessor world, Entity entity, ItemStack fruitStack, double selectedSlot, double playerSkill) {
		MinePieceFruitTechniqueRegistryProcedure.FruitDefinition fruit = getFruit(entity, fruitStack);
		if (fruit == null || !ownsWholeFruit(entity, fruit, fruitStack))
			return false;
		// Sneaking walks the slots downward; otherwise they are walked upward.
		int direction = entity.m_6144_() ? -1 : 1;
		double selected = selectedSlot;
		String name = "-----";
		double cost = 0;
		boolean passive = false;
		boolean physical = false;
		// At most 15 slots are tried. When a slot holds a selectable technique, its values are
		// loaded, and the loop stops if ChangeTechniqueTestProcedure returns false for it.
		// Otherwise the name is reset and the next slot is tried.
		for (int attempt = 0; attempt < 15; attempt++) {
			passive = false;
			physical = false;
			MinePieceFruitTechniqueRegistryProcedure.Technique technique = fruit.techniqueAt((int) selected);
			if (technique != null && technique.canSelect(entity)) {
				name = Component.m_237115_(technique.translationKey()).getString();
				cost = technique.cost();
				passive = technique.passive();
				physical = technique.physical();
			}
			if (!name.equals("-----")) {
				if (!ChangeTechniqueTestProcedure.execute(world, entity, fruitStack, cost, selected, playerSkill))
					break;
				name = "-----";
			}
			selected = nextSlot(selected, direction);
		}
		TechniqueDecideProcedure.execute(entity, passive, physical, cost, selected, name);
		return true;
	}

	public static MinePieceFruitTechniqueRegistryProcedure.FruitDefinition getFruit(Entity entity, ItemStack fruitStack) {
		if (entity == null || fruitStack == null || fruitStack.m_41619_())
			return null;
		return MinePieceFruitTechniqueRegistryProcedure.getFruit(fruitStack);
	}

	public static boolean ownsWholeFruit(Entity entity, MinePieceFruitTechniqueRegistryProcedure.FruitDefinition fruit, ItemStack fruitStack) {
		// Fruits outside the minepiece namespace are always owned here; the only minepiece fruit
		// taken over is Gomu with gear amplifier 3.
		return !"minepiece".equals(fruit.fruitId().m_135827_()) || (isGomu(fruitStack) && gearAmplifier(entity) == 3);
	}

	public static boolean isGomu(ItemStack fruitStack) {
		return fruitStack.m_41720_() == MinepieceModItems.ITEM_DEVIL_FRUIT_GOMU_GOMU.get();
	}

	public static int gearAmplifier(Entity entity) {
		if (entity instanceof LivingEntity living) {
			MobEffectInstance gear = living.m_21124_(MinepieceModMobEffects.GEAR.get());
			// -1 stands for no GEAR effect, so it never matches any amplifier this class checks.
			return gear == null ? -1 : gear.m_19564_();
		}
		return -1;
	}

	/**
	 * Only slots 0-2 and 21-30 can be reached, and the range wraps around. Stepping into 3-20
	 * jumps across that gap in the walking direction. For example, 2 going up gives 21, 21 going
	 * down gives 2, 30 going up gives 0, and 0 going down gives 30.
	 */
	public static double nextSlot(double slot, int direction) {
		slot += direction;
		if (slot < 0)
			return 30;
		if (slot > 30)
			return 0;
		if (slot > 2 && slot < 21)
			return direction < 0 ? 2 : 21;
		return slot;
	}

	public static boolean startFruitTechnique(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || hasMinePieceFruitOverride(entity))
			return false;
		ItemStack fruitStack = ReturnCharactorDevilFrutiProcedure.execute(entity);
		MinePieceFruitTechniqueRegistryProcedure.FruitDefinition fruit = MinePieceFruitTechniqueRegistryProcedure.getFruit(fruitStack);
		if (fruit == null)
			return false;
		boolean minePieceFruit = "minepiece".equals(fruit.fruitId().m_135827_());
		boolean isGomu = isGomu(fruitStack);
		int gear = isGomu ? gearAmplifier(entity) : -1;
		boolean gearFourGomu = isGomu && gear == 3;
		// The stored skill is rounded and folded into 0-49, so 73.4 becomes 23 and -2 becomes 48.
		int slot = Math.floorMod((int) Math.round(entity.getPersistentData().m_128459_("skill")), 50);
		// If the Gomu verdict for this slot flipped since the previous tick, the cast is dropped:
		// SKILL is removed, skill is reset to 0, and true is returned.
		if (isGomu && routeChangedMidCast(entity, slot, gomuRoutedToUs(entity, slot, gear))) {
			if (entity instanceof LivingEntity livingEntity)
				livingEntity.m_21195_(MinepieceModMobEffects.SKILL.get());
			entity.getPersistentData().m_128347_("skill", 0);
			return true;
		}
		// Below gear 4 (amplifier 3), Gomu is only handled here at slot 23 with
		// gear amplifier 1; everything else is left to MinePiece.
		if (isGomu && !gearFourGomu) {
			if (slot == 23 && gear == 1) {
				fruit.runner().execute(world, x, y, z, entity);
				return true;
			}
			return false;
		}
		// At gear 4, slot 25 is routed here only for players, which matches gomuRoutedToUs.
		if (gearFourGomu && slot == 25 && !(entity instanceof Player))
			return false;
		if (fruit.customTechniqueAt(slot) != null) {
			fruit.runner().execute(world, x, y, z, entity);
			return true;
		}
		// A MinePiece fruit without a custom technique here is left to MinePiece,
		// except for gear 4 Gomu.
		if (minePieceFruit && !gearFourGomu)
			return false;
		// Reached by non-MinePiece fruits with no custom technique at this slot, and by gear 4
		// Gomu. Nothing runs; only the SKILL effect is cleared.
		if (entity instanceof LivingEntity livingEntity)
			livingEntity.m_21195_(MinepieceModMobEffects.SKILL.get());
		return true;
	}

	/**
	 * Whether a Gomu technique at this slot and gear amplifier is handled here
	 * rather than by MinePiece.
	 */
	private static boolean gomuRoutedToUs(Entity entity, int slot, int gear) {
		if (gear == 3)
			return slot != 25 || entity instanceof Player;
		return slot == 23 && gear == 1;
	}

	/**
	 * Last Gomu routing verdict per entity: { slot, handled here (1/0), tick count }.
	 */
	private static final Map<Entity, int[]> GOMU_ROUTES =
			Collections.synchronizedMap(new WeakHashMap<>());

	/**
	 * Returns true (and forgets the entry) when the routing verdict for the same
	 * slot flipped since the previous call at most one tick earlier; otherwise
	 * records the current verdict.
	 */
	private static boolean routeChangedMidCast(Entity entity, int slot, boolean ours) {
		int now = entity.f_19797_;
		// Weak keys let an entry go once its entity is no longer referenced elsewhere.
		int[] previous = GOMU_ROUTES.get(entity);
		// The previous entry counts as the same cast only for the same slot and only if it was
		// recorded this tick or the one before. An entry from tick 100 matches calls at ticks 100
		// and 101, but not at 102.
		boolean sameCast = previous != null && previous[0] == slot
				&& previous[2] >= now - 1;
		if (sameCast && (previous[1] == 1) != ours) {
			GOMU_ROUTES.remove(entity);
			return true;
		}
		// Every other outcome overwrites the entry, so each verdict is compared only with the one
		// from the previous call.
		GOMU_ROUTES.put(entity, new int[] {slot, ours ? 1 : 0, now});
		return false;
	}

	private static boolean hasMinePieceFruitOverride(Entity entity) {
		// Entities of these MinePiece types are left to MinePiece's own fruit handling; SBear and
		// Teach count only when their synced DATA_devil_fruit value is 1.
		return entity instanceof SSnakeEntity
				|| entity instanceof SSharkEntity
				|| entity instanceof PacifistaEntity
				|| entity instanceof SBearEntity sBear && (Integer) sBear.m_20088_().m_135370_(SBearEntity.DATA_devil_fruit) == 1
				|| entity instanceof EntityZeusEntity
						|| entity instanceof EntityPrometheusEntity
						|| entity instanceof EntityMusoDonatsuEntity
						|| entity instanceof MarshallDTeachFourEmperorsEntity teach
						&& (Integer) teach.m_20088_().m_135370_(MarshallDTeachFourEmperorsEntity.DATA_devil_fruit) == 1
						|| entity instanceof TotMusicaEntity
						|| entity instanceof JesusBurgessEntity
						|| entity instanceof JesusBurgess2Entity;
	}
}
