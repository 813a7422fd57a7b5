// Stand-in for Minecraft's MobEffects (not rebuilt here): the vanilla effects, registered under minecraft: ids;
// the attribute effects carry their attribute modifiers, the others are plain effects with no tick work here.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffects {
	public static final MobEffect f_19596_ = register("speed", new Plain(MobEffectCategory.BENEFICIAL, color("speed")).m_19472_(Attributes.f_22279_, uuid("speed"), 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19597_ = register("slowness", new Plain(MobEffectCategory.HARMFUL, color("slowness")).m_19472_(Attributes.f_22279_, uuid("slowness"), -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19598_ = register("haste", new Plain(MobEffectCategory.BENEFICIAL, color("haste")).m_19472_(Attributes.f_22283_, uuid("haste"), 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19599_ = register("mining_fatigue", new Plain(MobEffectCategory.HARMFUL, color("mining_fatigue")).m_19472_(Attributes.f_22283_, uuid("mining_fatigue"), -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
	public static final MobEffect f_19600_ = register("strength", new Plain(MobEffectCategory.BENEFICIAL, color("strength")).m_19472_(Attributes.f_22281_, uuid("strength"), 3.0, AttributeModifier.Operation.ADDITION));
	/**
	 * Not instantaneous here: in Minecraft instant health and instant damage heal or hurt at once
	 * when applied, while these plain effects do nothing.
	 */
	public static final MobEffect f_19601_ = register("instant_health", new Plain(MobEffectCategory.BENEFICIAL, color("instant_health")));
	public static final MobEffect f_19602_ = register("instant_damage", new Plain(MobEffectCategory.HARMFUL, color("instant_damage")));
	public static final MobEffect f_19603_ = register("jump_boost", new Plain(MobEffectCategory.BENEFICIAL, color("jump_boost")));
	public static final MobEffect f_19604_ = register("nausea", new Plain(MobEffectCategory.HARMFUL, color("nausea")));
	public static final MobEffect f_19605_ = register("regeneration", new Plain(MobEffectCategory.BENEFICIAL, color("regeneration")));
	public static final MobEffect f_19606_ = register("resistance", new Plain(MobEffectCategory.BENEFICIAL, color("resistance")));
	public static final MobEffect f_19607_ = register("fire_resistance", new Plain(MobEffectCategory.BENEFICIAL, color("fire_resistance")));
	public static final MobEffect f_19608_ = register("water_breathing", new Plain(MobEffectCategory.BENEFICIAL, color("water_breathing")));
	public static final MobEffect f_19609_ = register("invisibility", new Plain(MobEffectCategory.BENEFICIAL, color("invisibility")));
	public static final MobEffect f_19610_ = register("blindness", new Plain(MobEffectCategory.HARMFUL, color("blindness")));
	public static final MobEffect f_19611_ = register("night_vision", new Plain(MobEffectCategory.BENEFICIAL, color("night_vision")));
	public static final MobEffect f_19612_ = register("hunger", new Plain(MobEffectCategory.HARMFUL, color("hunger")));
	public static final MobEffect f_19613_ = register("weakness", new Plain(MobEffectCategory.HARMFUL, color("weakness")).m_19472_(Attributes.f_22281_, uuid("weakness"), -4.0, AttributeModifier.Operation.ADDITION));
	public static final MobEffect f_19614_ = register("poison", new Plain(MobEffectCategory.HARMFUL, color("poison")));
	public static final MobEffect f_19615_ = register("wither", new Plain(MobEffectCategory.HARMFUL, color("wither")));
	/**
	 * Minecraft's health boost also lowers health to the new maximum when it ends; here only the
	 * modifier comes off.
	 */
	public static final MobEffect f_19616_ = register("health_boost", new Plain(MobEffectCategory.BENEFICIAL, color("health_boost")).m_19472_(Attributes.f_22276_, uuid("health_boost"), 4.0, AttributeModifier.Operation.ADDITION));
	/**
	 * In Minecraft absorption gives absorption hearts when put on and takes them away when
	 * removed; this plain effect changes nothing.
	 */
	public static final MobEffect f_19617_ = register("absorption", new Plain(MobEffectCategory.BENEFICIAL, color("absorption")));
	public static final MobEffect f_19618_ = register("saturation", new Plain(MobEffectCategory.BENEFICIAL, color("saturation")));
	public static final MobEffect f_19619_ = register("glowing", new Plain(MobEffectCategory.NEUTRAL, color("glowing")));
	public static final MobEffect f_19620_ = register("levitation", new Plain(MobEffectCategory.HARMFUL, color("levitation")));
	public static final MobEffect f_19621_ = register("luck", new Plain(MobEffectCategory.BENEFICIAL, color("luck")).m_19472_(Attributes.f_22286_, uuid("luck"), 1.0, AttributeModifier.Operation.ADDITION));
	public static final MobEffect f_19590_ = register("unluck", new Plain(MobEffectCategory.HARMFUL, color("unluck")).m_19472_(Attributes.f_22286_, uuid("unluck"), -1.0, AttributeModifier.Operation.ADDITION));
	public static final MobEffect f_19591_ = register("slow_falling", new Plain(MobEffectCategory.BENEFICIAL, color("slow_falling")));
	public static final MobEffect f_19592_ = register("conduit_power", new Plain(MobEffectCategory.BENEFICIAL, color("conduit_power")));
	public static final MobEffect f_19593_ = register("dolphins_grace", new Plain(MobEffectCategory.BENEFICIAL, color("dolphins_grace")));
	public static final MobEffect f_19594_ = register("bad_omen", new Plain(MobEffectCategory.NEUTRAL, color("bad_omen")));
	public static final MobEffect f_19595_ = register("hero_of_the_village", new Plain(MobEffectCategory.BENEFICIAL, color("hero_of_the_village")));
	public static final MobEffect f_216964_ = register("darkness", new Plain(MobEffectCategory.HARMFUL, color("darkness")));

	public static final MobEffect MOVEMENT_SPEED = f_19596_;
	public static final MobEffect MOVEMENT_SLOWDOWN = f_19597_;
	public static final MobEffect DIG_SLOWDOWN = f_19599_;
	public static final MobEffect DAMAGE_BOOST = f_19600_;
	public static final MobEffect CONFUSION = f_19604_;
	public static final MobEffect BLINDNESS = f_19610_;
	public static final MobEffect WEAKNESS = f_19613_;
	public static final MobEffect WITHER = f_19615_;
	public static final MobEffect LUCK = f_19621_;

	/** A fixed modifier id per effect, made from its name. */
	private static String uuid(String id) {
		// These ids differ from the fixed UUIDs Minecraft gives its effect modifiers.
		return java.util.UUID.nameUUIDFromBytes(("minecraft:" + id).getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
	}

	/** Colours are not drawn here; each effect gets one from its name. */
	private static int color(String id) {
		return id.hashCode() & 0xFFFFFF;
	}

	private static MobEffect register(String id, MobEffect effect) {
		ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation("minecraft", id), effect);
		return effect;
	}

	private static class Plain extends MobEffect {
		Plain(MobEffectCategory category, int color) {
			super(category, color);
		}
	}
}
