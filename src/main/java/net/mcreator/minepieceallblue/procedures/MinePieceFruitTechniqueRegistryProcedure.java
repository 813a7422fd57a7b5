/*
 * Maps devil-fruit item registry ids to fruit definitions. Each definition holds a runner callback
 * and a slot-keyed table of techniques, and each technique carries a cost, a translation key, a
 * type and a selection-test flag. The whole table is built once during static initialisation:
 * createFruits parses each id, FruitDefinition seeds BASIC_ATTACK and checks each custom
 * technique, and register rejects repeated fruit ids, so any bad entry throws while the class
 * loads. Callers resolve an ItemStack through getFruit and then query techniqueAt or
 * customTechniqueAt on the returned definition.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public final class MinePieceFruitTechniqueRegistryProcedure {
	public static final int MIN_BASE_TECHNIQUE_SLOT = 0;
	public static final int MAX_BASE_TECHNIQUE_SLOT = 2;
	/**
	 * Inclusive bounds for custom technique slots, used by isFruitTechniqueSlot and so by
	 * FruitDefinition's constructor; a custom technique at slot 20 or 31 makes its fruit's
	 * definition throw.
	 */
	public static final int MIN_FRUIT_TECHNIQUE_SLOT = 21;
	public static final int MAX_FRUIT_TECHNIQUE_SLOT = 30;
	public static final int SELECTION_SCAN_LIMIT = 15;

	/**
	 * Built with testSelection false, so canSelect returns true for it without any test. It must
	 * stay above FRUITS because static fields initialise in textual order, and FruitDefinition's
	 * constructor reads it while FRUITS is being built.
	 */
	private static final Technique BASIC_ATTACK = new Technique(1, 0D, "minepiece.technique.attack2", TechniqueType.PHYSICAL, false);
	/**
	 * Unmodifiable once createFruits returns; an exception from any malformed entry propagates out
	 * of class initialisation.
	 */
	private static final Map<ResourceLocation, FruitDefinition> FRUITS = createFruits();

	private MinePieceFruitTechniqueRegistryProcedure() {
	}

	@FunctionalInterface
	public interface TechniqueRunner {
		void execute(LevelAccessor world, double x, double y, double z, Entity entity);
	}

	/**
	 * The two flags are independent: NORMAL sets neither and PASSIVE_PHYSICAL sets both. Technique
	 * exposes them through passive() and physical() rather than exposing the enum itself.
	 */
	public enum TechniqueType {
		NORMAL(false, false),
		PASSIVE(true, false),
		PHYSICAL(false, true),
		PASSIVE_PHYSICAL(true, true);

		private final boolean passive;
		private final boolean physical;

		TechniqueType(boolean passive, boolean physical) {
			this.passive = passive;
			this.physical = physical;
		}

		public boolean passive() {
			return passive;
		}

		public boolean physical() {
			return physical;
		}
	}

	/**
	 * Inclusive on both ends: 21 and 30 return true, 20 and 31 return false.
	 */
	public static boolean isFruitTechniqueSlot(int slot) {
		return slot >= MIN_FRUIT_TECHNIQUE_SLOT && slot <= MAX_FRUIT_TECHNIQUE_SLOT;
	}

	/**
	 * Returns null for a null stack, when m_41619_() is true, when the item has no registry key,
	 * or when the key is not one of the registered fruits; otherwise it returns the shared
	 * definition object.
	 */
	public static FruitDefinition getFruit(ItemStack stack) {
		if (stack == null || stack.m_41619_()) {
			return null;
		}

		ResourceLocation fruitId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
		return fruitId == null ? null : FRUITS.get(fruitId);
	}

	/**
	 * Within a fruit, slots need not be contiguous, but they must be unique and lie in 21..30. Ids
	 * are matched exactly, so the gomu entry's minepiece namespace must equal its item's real key
	 * for getFruit to find it.
	 */
	private static Map<ResourceLocation, FruitDefinition> createFruits() {
		Map<ResourceLocation, FruitDefinition> fruits = new HashMap<>();

		register(fruits, fruit("minepiece_all_blue:item_devil_fruit_doku_doku", SkillsVenomVenomProcedure::execute,
				technique(21, 50D, "minepieceallblue.technique.fruit_doku_doku1", TechniqueType.NORMAL),
				technique(22, 150D, "minepieceallblue.technique.fruit_doku_doku2", TechniqueType.NORMAL),
				technique(23, 125D, "minepieceallblue.technique.fruit_doku_doku3", TechniqueType.NORMAL),
				technique(24, 500D, "minepieceallblue.technique.fruit_doku_doku4", TechniqueType.NORMAL),
				technique(25, 1000D, "minepieceallblue.technique.fruit_doku_doku5", TechniqueType.NORMAL),
				technique(26, 0D, "minepieceallblue.info.cancel_tech", TechniqueType.PASSIVE)));

		register(fruits, fruit("minepiece:item_devil_fruit_gomu_gomu", SkillsGomuProcedure::execute,
				technique(21, 50D, "minepiece.technique.attack7", TechniqueType.PHYSICAL),
				technique(22, 250D, "minepieceallblue.technique.fruit_gomu_gomu1", TechniqueType.NORMAL),
				technique(23, 200D, "minepieceallblue.technique.fruit_gomu_gomu2", TechniqueType.NORMAL),
				technique(24, 300D, "minepieceallblue.technique.fruit_gomu_gomu3", TechniqueType.NORMAL)));

		register(fruits, fruit("minepiece_all_blue:item_devil_fruit_snow", SkillsSnowSnowProcedure::execute,
				technique(21, 150D, "minepieceallblue.technique.fruit_snow_snow1", TechniqueType.NORMAL),
				technique(22, 200D, "minepieceallblue.technique.fruit_snow_snow2", TechniqueType.NORMAL),
				technique(23, 350D, "minepieceallblue.technique.fruit_snow_snow3", TechniqueType.NORMAL)));

		register(fruits, fruit("minepiece_all_blue:item_devil_fruit_bari_bari", SkillsBariBariProcedure::execute,
				technique(21, 150D, "minepieceallblue.technique.fruit_bari_bari1", TechniqueType.NORMAL),
				technique(22, 250D, "minepieceallblue.technique.fruit_bari_bari2", TechniqueType.NORMAL),
				technique(23, 50D, "minepieceallblue.technique.fruit_bari_bari3", TechniqueType.PASSIVE),
				technique(24, 125D, "minepieceallblue.technique.fruit_bari_bari4", TechniqueType.PHYSICAL),
				technique(25, 100D, "minepieceallblue.technique.fruit_bari_bari5", TechniqueType.NORMAL)));

		register(fruits, fruit("minepiece_all_blue:item_devil_fruit_nidhoggr", SkillsLokiProcedure::execute,
				technique(21, 400D, "minepieceallblue.technique.fruit_nidhoggr1", TechniqueType.NORMAL),
				technique(22, 250D, "minepieceallblue.technique.fruit_nidhoggr2", TechniqueType.NORMAL),
				technique(23, 500D, "minepieceallblue.technique.fruit_nidhoggr3", TechniqueType.NORMAL)));

		register(fruits, fruit("minepiece_all_blue:item_devil_fruit_clear", SkillsClearClearProcedure::execute,
				technique(21, 0D, "minepieceallblue.technique.fruit_clear1", TechniqueType.PASSIVE),
				technique(22, 150D, "minepieceallblue.technique.fruit_clear2", TechniqueType.PHYSICAL),
				technique(23, 250D, "minepieceallblue.technique.fruit_clear3", TechniqueType.PHYSICAL)));

		register(fruits, fruit("minepiece_all_blue:item_devil_fruit_gas_gas", SkillsGasGasProcedure::execute,
				technique(21, 0D, "minepieceallblue.technique.fruit_gas_gas1", TechniqueType.PASSIVE),
				technique(22, 150D, "minepieceallblue.technique.fruit_gas_gas2", TechniqueType.NORMAL),
				technique(23, 0D, "minepieceallblue.technique.fruit_gas_gas3", TechniqueType.PASSIVE),
				technique(24, 200D, "minepieceallblue.technique.fruit_gas_gas5", TechniqueType.NORMAL),
				technique(25, 300D, "minepieceallblue.technique.fruit_gas_gas4", TechniqueType.NORMAL),
				technique(26, 400D, "minepieceallblue.technique.fruit_gas_gas6", TechniqueType.NORMAL)));

		// Map.copyOf gives an unmodifiable map and rejects null keys or values.
		return Map.copyOf(fruits);
	}

	/**
	 * The id is parsed here, so a malformed string fails during class loading rather than at
	 * lookup time.
	 */
	private static FruitDefinition fruit(String fruitRegistryId, TechniqueRunner runner, Technique... techniques) {
		return new FruitDefinition(parseId(fruitRegistryId), runner, techniques);
	}

	/**
	 * Every technique built through this helper has testSelection true, so canSelect consults
	 * SkillTestProcedure; only BASIC_ATTACK skips that test.
	 */
	private static Technique technique(int slot, double cost, String translationKey, TechniqueType type) {
		return new Technique(slot, cost, translationKey, type, true);
	}

	/**
	 * Splits at the first colon and requires text on both sides: "a:b" gives namespace a and path
	 * b, while ":b", "a:" and "ab" throw. Any later colon stays in the path string handed to
	 * ResourceLocation.
	 */
	private static ResourceLocation parseId(String registryId) {
		if (registryId == null || registryId.isBlank()) {
			throw new IllegalArgumentException("Fruit registry id cannot be blank");
		}

		int separator = registryId.indexOf(':');
		if (separator <= 0 || separator >= registryId.length() - 1) {
			throw new IllegalArgumentException("Invalid fruit registry id: " + registryId);
		}

		return new ResourceLocation(registryId.substring(0, separator), registryId.substring(separator + 1));
	}

	/**
	 * Map.put returns the previous value, so a second definition with the same id throws; the map
	 * has been overwritten by then, but the exception aborts the whole build.
	 */
	private static void register(Map<ResourceLocation, FruitDefinition> fruits, FruitDefinition definition) {
		if (fruits.put(definition.fruitId(), definition) != null) {
			throw new IllegalStateException("Duplicate fruit registry id: " + definition.fruitId());
		}
	}

	public static final class Technique {
		private final int slot;
		private final double cost;
		private final String translationKey;
		private final TechniqueType type;
		private final boolean testSelection;

		private Technique(int slot, double cost, String translationKey, TechniqueType type, boolean testSelection) {
			// Rejects a negative slot or cost, a blank key and a null type. The slot range is not
			// checked here, which lets BASIC_ATTACK sit at slot 1 while FruitDefinition enforces
			// 21..30 for custom techniques.
			if (slot < 0 || cost < 0D || translationKey == null || translationKey.isBlank() || type == null) {
				throw new IllegalArgumentException("Invalid fruit technique");
			}

			this.slot = slot;
			this.cost = cost;
			this.translationKey = translationKey;
			this.type = type;
			this.testSelection = testSelection;
		}

		public int slot() {
			return slot;
		}

		public double cost() {
			return cost;
		}

		public String translationKey() {
			return translationKey;
		}

		public boolean passive() {
			return type.passive();
		}

		public boolean physical() {
			return type.physical();
		}

		/**
		 * True with no test when testSelection is false; otherwise the result of
		 * SkillTestProcedure called with this technique's own slot, such as 22.
		 */
		public boolean canSelect(Entity entity) {
			return !testSelection || SkillTestProcedure.execute(entity, slot);
		}
	}

	public static final class FruitDefinition {
		private final ResourceLocation fruitId;
		private final TechniqueRunner runner;
		private final Map<Integer, Technique> techniques;

		private FruitDefinition(ResourceLocation fruitId, TechniqueRunner runner, Technique... customTechniques) {
			if (fruitId == null || runner == null || customTechniques == null || customTechniques.length == 0) {
				throw new IllegalArgumentException("A fruit requires an id, runner, and at least one technique");
			}

			this.fruitId = fruitId;
			this.runner = runner;

			Map<Integer, Technique> techniqueMap = new HashMap<>();
			// BASIC_ATTACK is seeded first at slot 1, so every fruit answers techniqueAt(1) with
			// it. Because custom slots must lie in 21..30, they can never replace it.
			techniqueMap.put(BASIC_ATTACK.slot(), BASIC_ATTACK);
			for (Technique technique : customTechniques) {
				// The put call is part of the check: a non-null return means two custom techniques
				// share a slot, such as two at 23, and the constructor throws.
				if (technique == null || !isFruitTechniqueSlot(technique.slot()) || techniqueMap.put(technique.slot(), technique) != null) {
					throw new IllegalArgumentException("Invalid or duplicate fruit technique");
				}
			}

			this.techniques = Map.copyOf(techniqueMap);
		}

		public ResourceLocation fruitId() {
			return fruitId;
		}

		public TechniqueRunner runner() {
			return runner;
		}

		/**
		 * Looks up any slot, including BASIC_ATTACK's slot 1. It returns null for unused slots,
		 * such as 29 for a fruit whose techniques stop at 26.
		 */
		public Technique techniqueAt(int slot) {
			return techniques.get(slot);
		}

		/**
		 * Same lookup restricted to 21..30, so customTechniqueAt(1) returns null even though
		 * techniqueAt(1) returns BASIC_ATTACK.
		 */
		public Technique customTechniqueAt(int slot) {
			return isFruitTechniqueSlot(slot) ? techniques.get(slot) : null;
		}
	}
}
