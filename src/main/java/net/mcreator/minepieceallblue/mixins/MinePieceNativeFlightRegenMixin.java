/*
 * Intercepts effect applications inside the base mod's devil-fruit AI procedure so that its flight
 * effect is withheld in some cases. Two redirects target the same call under two method names.
 * Because neither is required, whichever name matches at runtime applies, and both send the call
 * to one shared handler. @Pseudo lets the mixin load even when the target class is absent.
 */
package net.mcreator.minepieceallblue.mixins;

import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.procedures.ReturnCharactorDevilFrutiProcedure;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "net.mcreator.minepiece.procedures.AIDevilFruitUserProcedure", priority = 2000, remap = false)
public abstract class MinePieceNativeFlightRegenMixin {
	@Redirect(method = "execute(Lnet/minecraft/world/entity/Entity;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;m_7292_(Lnet/minecraft/world/effect/MobEffectInstance;)Z",
					remap = false), remap = false, require = 0)
	private static boolean minepieceallblue$blockNativeFlightRechargeSrg(LivingEntity livingEntity, MobEffectInstance effectInstance, Entity entity) {
		return minepieceallblue$handleAddEffect(livingEntity, effectInstance, entity);
	}

	@Redirect(method = "execute(Lnet/minecraft/world/entity/Entity;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;addEffect(Lnet/minecraft/world/effect/MobEffectInstance;)Z",
					remap = false), remap = false, require = 0)
	private static boolean minepieceallblue$blockNativeFlightRechargeDev(LivingEntity livingEntity, MobEffectInstance effectInstance, Entity entity) {
		return minepieceallblue$handleAddEffect(livingEntity, effectInstance, entity);
	}

	@Unique
	private static boolean minepieceallblue$handleAddEffect(LivingEntity livingEntity, MobEffectInstance effectInstance, Entity entity) {
		// The fly effect is refused for a server player when the procedure's entity is not
		// m_20096_, or when CAAM flight is on and the fruit comes from the base mod.
		if (livingEntity instanceof ServerPlayer player && effectInstance.m_19544_() == MinepieceModMobEffects.FLY_EFFECT.get()
				&& (!entity.m_20096_() || (CAAMCoreAPI.isFlightOn(player) && minepieceallblue$isNativeMinePieceFruit(player))))
			return false;
		// Every other effect, and every non-player target, is applied as it would be without the
		// redirect.
		return livingEntity.m_7292_(effectInstance);
	}

	@Unique
	private static boolean minepieceallblue$isNativeMinePieceFruit(ServerPlayer player) {
		ItemStack fruit = ReturnCharactorDevilFrutiProcedure.execute(player);
		// No fruit, or an empty stack, counts as not native.
		if (fruit == null || fruit.m_41619_())
			return false;

		ResourceLocation fruitId = ForgeRegistries.ITEMS.getKey(fruit.m_41720_());
		// A fruit counts as native only when its item's registry namespace is "minepiece", so this
		// addon's fruits fall outside the check.
		return fruitId != null && "minepiece".equals(fruitId.m_135827_());
	}
}
