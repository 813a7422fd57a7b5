/*
 * Makes BlockDestroyAllDirectionProcedure see protected blocks as having hardness -1. Both
 * redirects send the hardness call in execute to one helper, together with the entity passed to
 * execute. The helper checks the mod tag first, then the entity's own list, which is parsed once
 * into a predicate and cached. Any other block gets its real value.
 */
package net.mcreator.minepieceallblue.mixins;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import net.mcreator.minepiece.procedures.BlockDestroyAllDirectionProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * {@code BlockDestroyAllDirectionProcedure} trata como indestructibles (dureza
 * -1) los bloques del tag protected_from_destruction y los que la entidad
 * lista en su persistent data "ProtectedBlocks".
 */
@Mixin(value = BlockDestroyAllDirectionProcedure.class, remap = false)
public abstract class BlockDestroyAllDirectionProcedureMixin {
	/**
	 * Block tag in the minepiece_all_blue namespace; its members are protected for every entity.
	 */
	@Unique
	private static final TagKey<Block> MINEPIECE_ALL_BLUE$PROTECTED_TAG = TagKey.m_203882_(
			Registries.f_256747_,
			new ResourceLocation("minepiece_all_blue", "protected_from_destruction"));

	@Unique
	private static final String MINEPIECE_ALL_BLUE$PROTECTED_NBT = "ProtectedBlocks";

	/** Listas ya interpretadas, por texto de la lista. */
	@Unique
	private static final Map<String, Predicate<BlockState>> MINEPIECE_ALL_BLUE$PARSED = new ConcurrentHashMap<>();

	/**
	 * Matches the m_60800_ name of the hardness call, while the next redirect matches
	 * getDestroySpeed. require = 0 lets whichever name is absent match nothing without failing.
	 */
	@Redirect(method = "execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;m_60800_(Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;)F", remap = false), remap = false, require = 0)
	private static float minepieceAllBlue$protectedHardnessSrg(BlockState state, BlockGetter level, BlockPos pos,
			LevelAccessor world, double x, double y, double z, Entity entity) {
		return minepieceAllBlue$destroySpeed(state, level, pos, entity);
	}

	@Redirect(method = "execute(Lnet/minecraft/world/level/LevelAccessor;DDDLnet/minecraft/world/entity/Entity;)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/block/state/BlockState;getDestroySpeed(Lnet/minecraft/world/level/BlockGetter;Lnet/minecraft/core/BlockPos;)F", remap = false), remap = false, require = 0)
	private static float minepieceAllBlue$protectedHardnessDev(BlockState state, BlockGetter level, BlockPos pos,
			LevelAccessor world, double x, double y, double z, Entity entity) {
		return minepieceAllBlue$destroySpeed(state, level, pos, entity);
	}

	@Unique
	private static float minepieceAllBlue$destroySpeed(BlockState state, BlockGetter level, BlockPos pos,
			Entity entity) {
		// The tag check comes before the entity check, so tagged blocks are protected even when
		// the entity is null.
		if (state.m_204336_(MINEPIECE_ALL_BLUE$PROTECTED_TAG))
			return -1f;
		if (entity != null) {
			String list = entity.getPersistentData().m_128461_(MINEPIECE_ALL_BLUE$PROTECTED_NBT);
			// A blank string skips parsing and the cache. Any other text is parsed at most once
			// while the map holds it.
			if (!list.isBlank()
					&& MINEPIECE_ALL_BLUE$PARSED.computeIfAbsent(list, BlockDestroyAllDirectionProcedureMixin::minepieceAllBlue$parse).test(state))
				return -1f;
		}
		// Unprotected blocks fall back to the same call that was redirected, so the procedure's
		// own hardness logic is unchanged.
		return state.m_60800_(level, pos);
	}

	/** Lista separada por comas: "*" protege todo, "#tag" un tag de bloques, y si no, un id de bloque. */
	@Unique
	private static Predicate<BlockState> minepieceAllBlue$parse(String list) {
		List<Predicate<BlockState>> rules = new ArrayList<>();
		for (String raw : list.split(",")) {
			String entry = raw.trim();
			// Empty pieces are skipped, so "stone,,dirt" and a trailing comma do no harm.
			if (entry.isEmpty())
				continue;
			// "*" returns at once and drops any rules already collected, so "minecraft:stone,*"
			// protects everything.
			if (entry.equals("*"))
				return state -> true;
			if (entry.startsWith("#")) {
				ResourceLocation tagId = ResourceLocation.m_135820_(entry.substring(1));
				// An unparseable tag id is skipped silently. A tag that parses but has no blocks
				// simply never matches.
				if (tagId != null) {
					TagKey<Block> tag = TagKey.m_203882_(Registries.f_256747_, tagId);
					rules.add(state -> state.m_204336_(tag));
				}
			} else {
				ResourceLocation blockId = ResourceLocation.m_135820_(entry);
				// Ids missing from the block registry are skipped. "minecraft:stone,
				// #minecraft:logs" gives two rules, one for stone and one for the logs tag.
				if (blockId != null && ForgeRegistries.BLOCKS.containsKey(blockId)) {
					Block block = ForgeRegistries.BLOCKS.getValue(blockId);
					rules.add(state -> state.m_60713_(block));
				}
			}
		}
		// If every entry was skipped, the rule list is empty and this predicate always returns
		// false.
		return state -> {
			for (Predicate<BlockState> rule : rules) {
				if (rule.test(state))
					return true;
			}
			return false;
		};
	}
}
