/*
 * Holds a fixed, immutable table of custom characters, each mapping a numeric id to a runner
 * callback and its techniques by slot. The table is built once when the class loads. Duplicate
 * ids, bad ids and bad slots or costs throw during class initialization. Callers look up a
 * character with getCharacter, query techniqueAt or customTechniqueAt and canSelect for a slot,
 * and call runner() to run it.
 */
package net.mcreator.minepieceallblue.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public final class MinePieceCharacterTechniqueRegistryProcedure {
	/**
	 * Slots run from 0 to 20. Character techniques must use slots 3 and up, and slot 1 holds the
	 * shared basic attack.
	 */
	public static final int MIN_SELECTION_SLOT = 0;
	public static final int MAX_SELECTION_SLOT = 20;
	public static final int MIN_CUSTOM_TECHNIQUE_SLOT = 3;
	/**
	 * Equals 25, five past the last selectable slot.
	 */
	public static final int SELECTION_SCAN_LIMIT = MAX_SELECTION_SLOT + 5;
	/**
	 * Every character gets this at slot 1 at no cost. Its testSelection is false, so canSelect
	 * always returns true for it.
	 */
	private static final Technique BASIC_ATTACK = new Technique(1, 0.0, "minepiece.technique.attack2", TechniqueType.PHYSICAL, false);
	private static final Map<Integer, CharacterDefinition> CHARACTERS = createCharacters();

	private MinePieceCharacterTechniqueRegistryProcedure() {
	}

	private static Map<Integer, CharacterDefinition> createCharacters() {
		Map<Integer, CharacterDefinition> characters = new HashMap<>();
		// Each entry gives an id, the runner for that character, and its techniques as slot, cost,
		// translation key and type.
		register(characters, character(100, SkillsLokiProcedure::execute,
				technique(3, 50.0, "minepieceallblue.technique.loki_1", TechniqueType.PHYSICAL),
				technique(4, 250.0, "minepieceallblue.technique.loki_2", TechniqueType.PHYSICAL),
				technique(5, 400.0, "minepieceallblue.technique.loki_3", TechniqueType.PHYSICAL)));
		register(characters, character(101, SkillsImuProcedure::execute,
				technique(3, 0.0, "minepieceallblue.technique.imu_1", TechniqueType.PASSIVE_PHYSICAL),
				technique(4, 250.0, "minepieceallblue.technique.imu_2", TechniqueType.PHYSICAL),
				technique(5, 400.0, "minepieceallblue.technique.imu_3", TechniqueType.PHYSICAL)));
		register(characters, character(102, SkillsShamrockProcedure::execute,
				technique(3, 100.0, "minepiece.technique.kick", TechniqueType.PHYSICAL),
				technique(4, 200.0, "minepiece.technique.projectile_slash1", TechniqueType.PHYSICAL),
				technique(5, 250.0, "minepiece.technique.shanks7", TechniqueType.PHYSICAL),
				technique(6, 300.0, "minepiece.technique.mihawk7", TechniqueType.PHYSICAL),
				technique(7, 150.0, "minepieceallblue.technique.shamrock_1", TechniqueType.PHYSICAL),
				technique(9, 300.0, "minepieceallblue.technique.shamrock_2", TechniqueType.PHYSICAL),
				technique(10, 400.0, "minepieceallblue.technique.shamrock_3", TechniqueType.NORMAL)));
		register(characters, character(103, SkillsWhitebeardProcedure::execute,
				technique(3, 150.0, "minepiece.technique.attack9", TechniqueType.PHYSICAL),
				technique(4, 50.0, "minepiece.technique.attack7", TechniqueType.PHYSICAL),
				technique(5, 250.0, "minepiece.technique.guragura_overhead", TechniqueType.PHYSICAL)));
		// Id 110 reuses the Shamrock runner but offers only a slot 8 technique.
		register(characters,
				character(110, SkillsShamrockProcedure::execute,
						technique(8, 200.0, "entity.minepiece_all_blue.cerberus", TechniqueType.NORMAL)));
		// The lambda adapts a procedure that takes only the world and entity, dropping the
		// coordinates.
		register(characters, character(111,
				(world, x, y, z, entity) -> SkillCerberusHeadLaunchProcedure.execute(world, entity),
				technique(3, 0.0, "minepieceallblue.technique.cerberus_head_launch", TechniqueType.NORMAL)));
		register(characters,
				character(112, SkillRagnirFrostMistProcedure::execute,
						technique(3, 0.0, "minepieceallblue.technique.ragnir_frost_mist", TechniqueType.NORMAL)));
		// The returned copy is unmodifiable, so the table cannot change after class
		// initialization.
		return Map.copyOf(characters);
	}

	/**
	 * Returns null for an id not in the table.
	 */
	public static CharacterDefinition getCharacter(int characterId) {
		return CHARACTERS.get(characterId);
	}

	private static CharacterDefinition character(int characterId, TechniqueRunner runner, Technique... techniques) {
		return new CharacterDefinition(characterId, runner, techniques);
	}

	private static Technique technique(int slot, double cost, String translationKey, TechniqueType type) {
		// Techniques built here always have testSelection true, so selecting them goes through
		// SkillTestProcedure with their slot.
		return new Technique(slot, cost, translationKey, type, true);
	}

	private static void register(Map<Integer, CharacterDefinition> characters, CharacterDefinition definition) {
		// put returns the earlier entry when an id repeats, which triggers the exception. Because
		// this runs from the static initializer, a repeat makes the class fail to load.
		if (characters.put(definition.characterId(), definition) != null)
			throw new IllegalStateException("Duplicate character id: " + definition.characterId());
	}

	@FunctionalInterface
	public interface TechniqueRunner {
		void execute(LevelAccessor world, double x, double y, double z, Entity entity);
	}

	public enum TechniqueType {
		/**
		 * Each type carries a passive flag and a physical flag. For example, PASSIVE_PHYSICAL
		 * reports both as true and NORMAL reports neither.
		 */
		NORMAL(false, false), PASSIVE(true, false), PHYSICAL(false, true), PASSIVE_PHYSICAL(true, true);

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

	public static final class Technique {
		private final int slot;
		private final double cost;
		private final String translationKey;
		private final TechniqueType type;
		private final boolean testSelection;

		private Technique(int slot, double cost, String translationKey, TechniqueType type, boolean testSelection) {
			// Rejects a negative slot or cost and a null or blank key. No upper slot bound is
			// checked here; CharacterDefinition applies it for custom techniques.
			if (slot < MIN_SELECTION_SLOT || cost < 0.0 || translationKey == null || translationKey.isBlank()
					|| type == null)
				throw new IllegalArgumentException("Invalid character technique");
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

		public boolean canSelect(Entity entity) {
			return !testSelection || SkillTestProcedure.execute(entity, slot);
		}
	}

	public static final class CharacterDefinition {
		private final int characterId;
		private final TechniqueRunner runner;
		private final Map<Integer, Technique> techniques;

		private CharacterDefinition(int characterId, TechniqueRunner runner, Technique... customTechniques) {
			// Ids must be above 50, and a null runner or technique array is rejected.
			if (characterId <= 50 || runner == null || customTechniques == null)
				throw new IllegalArgumentException("Invalid custom character definition");
			this.characterId = characterId;
			this.runner = runner;
			Map<Integer, Technique> techniqueMap = new HashMap<>();
			// The basic attack is inserted first at slot 1. Custom techniques must then sit in
			// slots 3 to 20 with no repeats, because a repeated slot makes put return non-null and
			// throw.
			techniqueMap.put(BASIC_ATTACK.slot(), BASIC_ATTACK);
			for (Technique technique : customTechniques) {
				if (technique == null || technique.slot() < MIN_CUSTOM_TECHNIQUE_SLOT
						|| technique.slot() > MAX_SELECTION_SLOT
						|| techniqueMap.put(technique.slot(), technique) != null)
					throw new IllegalArgumentException("Invalid or duplicate character technique");
			}
			techniques = Map.copyOf(techniqueMap);
		}

		public int characterId() {
			return characterId;
		}

		public TechniqueRunner runner() {
			return runner;
		}

		/**
		 * Returns any technique, including the basic attack at slot 1, or null for an empty slot.
		 */
		public Technique techniqueAt(int slot) {
			return techniques.get(slot);
		}

		public Technique customTechniqueAt(int slot) {
			// Like techniqueAt, but returns null outside 3 to 20, so the basic attack is never
			// returned here.
			return slot < MIN_CUSTOM_TECHNIQUE_SLOT || slot > MAX_SELECTION_SLOT ? null : techniques.get(slot);
		}
	}
}
