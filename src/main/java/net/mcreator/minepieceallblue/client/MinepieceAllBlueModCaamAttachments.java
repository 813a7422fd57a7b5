/*
 * Fills the Cosmetics & Attachments registries once per client session. It adds thirteen
 * bone-mounted profiles, each attaching one of the mod's entity types to a player bone with an
 * offset, rotation, scale and the idle animation. It also adds one vanilla-model profile for the
 * ice leg and first-person display rules for six of the ids. The string ids declared at the top
 * are the keys that tie a profile to its first-person rule. The login handler triggers the work,
 * and a static flag makes later calls return at once.
 */
package net.mcreator.minepieceallblue.client;

import java.util.List;

import net.mcreator.minepieceallblue.client.model.Modelice_leg;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.tideborn.cosmetics_and_attachments_mod.client.render.FirstPersonAttachmentConfig;
import net.tideborn.cosmetics_and_attachments_mod.client.render.FirstPersonAttachmentRegistry;
import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.BoneMountedProfile;
import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.BoneMountedRegistry;
import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.PlayerBone;
import net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla.AttachmentRenderMode;
import net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla.MountRule;
import net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla.VanillaAttachmentProfile;
import net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla.VanillaAttachmentRegistry;

/**
 * Registers the mod's attachment profiles with Cosmetics & Attachments Mod,
 * once, on the first client login.
 */
@Mod.EventBusSubscriber(modid = "minepiece_all_blue", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class MinepieceAllBlueModCaamAttachments {
	/**
	 * Each id is passed as the key both to its profile and, where one is set, to its first-person
	 * rule.
	 */
	public static final String NIDHOGGR = "minepiece_all_blue:nidhoggr";
	public static final String ICE_LEG = "minepiece_all_blue:ice_leg";
	public static final String BOUNCE_MAN = "minepiece_all_blue:bounce_man";
	public static final String BOUNCE_MAN_PLAYER = "minepiece_all_blue:bounce_man_player";
	public static final String CERBERUS_SHEALTH = "minepiece_all_blue:cerberus_shealth";
	public static final String SABER_SCABBARD = "minepiece_all_blue:saber_scabbard";
	public static final String ATTACHMENT_2_SABER_SCABBARD = "minepiece_all_blue:2_saber_scabbard";
	public static final String JUDEMENT_OF_HELL = "minepiece_all_blue:judement_of_hell";
	public static final String GAS_ROBE = "minepiece_all_blue:gas_robe";
	public static final String GAS_ROBE_RIGHT_ARM = "minepiece_all_blue:gas_robe_right_arm";
	public static final String GAS_ROBE_LEFT_ARM = "minepiece_all_blue:gas_robe_left_arm";
	public static final String HOMAGE_FIST = "minepiece_all_blue:homage_fist";
	public static final String BARRIER_BULL = "minepiece_all_blue:barrier_bull";
	public static final String GEAR5_LEGS = "minepiece_all_blue:gear5_legs";

	/**
	 * Static, so it stays true for the rest of the client session and later logins skip
	 * registration.
	 */
	private static boolean registered = false;

	private MinepieceAllBlueModCaamAttachments() {
	}

	@SubscribeEvent
	public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
		// Runs on every client login; the guard in register() keeps the profiles from being added
		// again.
		register();
	}

	/**
	 * Public, so it can also be called before the first login; whichever call comes first does the
	 * work.
	 */
	public static void register() {
		if (registered)
			return;
		registered = true;

		// DETACHED, with zero offset and rotation, so this model is not placed relative to a
		// player bone.
		BoneMountedRegistry.register(new BoneMountedProfile(
				NIDHOGGR, MinepieceAllBlueModEntities.NIDHOGGR.get(), PlayerBone.DETACHED)
				.offset(0, 0, 0).rotate(0, 0, 0).scale(1).anim("idle"));
		// First person: show only Nidhoggr's left_arm and right_arm bones.
		FirstPersonAttachmentRegistry.set(NIDHOGGR, FirstPersonAttachmentConfig.armOnly("left_arm", "right_arm"));

		// The model is supplied by a lambda, so Modelice_leg is built from the client's entity
		// model set when the library calls it rather than here, and its single mount rule pairs
		// "left_leg" with PlayerBone.LEFT_LEG.
		VanillaAttachmentRegistry.register(new VanillaAttachmentProfile(
				ICE_LEG,
				() -> new Modelice_leg<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelice_leg.LAYER_LOCATION)),
				List.of(MountRule.simple("left_leg", PlayerBone.LEFT_LEG)))
				.mode(AttachmentRenderMode.REGULAR));

		// An offset of -1.45 is -23.2 px, 0.8 px higher than the -1.5 used by the scabbards and
		// the gas robe body.
		BoneMountedRegistry.register(new BoneMountedProfile(
				BOUNCE_MAN, MinepieceAllBlueModEntities.BOUNCE_MAN.get(), PlayerBone.BODY)
				.offset(0, -1.45f, 0).rotate(0, 0, 0).scale(1).anim("idle"));
		// First person: only the arm bones show.
		FirstPersonAttachmentRegistry.set(BOUNCE_MAN, FirstPersonAttachmentConfig.armOnly("left_arm", "right_arm"));

		// Same mount and offset as BOUNCE_MAN, but a separate entity type and with no first-person
		// rule.
		BoneMountedRegistry.register(new BoneMountedProfile(
				BOUNCE_MAN_PLAYER, MinepieceAllBlueModEntities.BOUNCE_MAN_PLAYER.get(), PlayerBone.BODY)
				.offset(0, -1.45f, 0).rotate(0, 0, 0).scale(1).anim("idle"));

		BoneMountedRegistry.register(new BoneMountedProfile(
				CERBERUS_SHEALTH, MinepieceAllBlueModEntities.CERBERUS_SHEALTH.get(), PlayerBone.BODY)
				.offset(0, -1.5f, 0).rotate(0, 0, 0).scale(1).anim("idle"));

		BoneMountedRegistry.register(new BoneMountedProfile(
				SABER_SCABBARD, MinepieceAllBlueModEntities.SABER_SCABBARD.get(), PlayerBone.BODY)
				.offset(0, -1.5f, 0).rotate(0, 0, 0).scale(1).anim("idle"));

		// Reuses the SABER_SCABBARD entity type under a second id, giving a second profile of the
		// same entity nudged 0.1 sideways and turned by (1.5, 10, 0).
		BoneMountedRegistry.register(new BoneMountedProfile(
				ATTACHMENT_2_SABER_SCABBARD, MinepieceAllBlueModEntities.SABER_SCABBARD.get(), PlayerBone.BODY)
				.offset(0.1f, -1.5f, 0).rotate(1.5f, 10, 0).scale(1).anim("idle"));

		// Detached like Nidhoggr, but fullBody shows the whole model in first person instead of
		// only arm bones.
		BoneMountedRegistry.register(new BoneMountedProfile(
				JUDEMENT_OF_HELL, MinepieceAllBlueModEntities.JUDGEMENT_OF_HELL.get(), PlayerBone.DETACHED)
				.offset(0, 0, 0).rotate(0, 0, 0).scale(1).anim("idle"));
		// First person: show the whole model.
		FirstPersonAttachmentRegistry.set(JUDEMENT_OF_HELL, FirstPersonAttachmentConfig.fullBody());

		// Gas robe body plus its two arm pieces, each mounted on its own player bone;
		// the arm pieces are offset 5px sideways and 22px down.
		BoneMountedRegistry.register(new BoneMountedProfile(
				GAS_ROBE, MinepieceAllBlueModEntities.GAS_ROBE.get(), PlayerBone.BODY)
				.offset(0, -1.5f, 0).rotate(0, 0, 0).scale(1).anim("idle"));
		// 5/16 = 0.3125 sideways and -22/16 = -1.375 down; the left arm piece below uses -0.3125
		// to mirror it.
		BoneMountedRegistry.register(new BoneMountedProfile(
				GAS_ROBE_RIGHT_ARM, MinepieceAllBlueModEntities.GAS_ROBE_RIGHT_ARM.get(), PlayerBone.RIGHT_ARM)
				.offset(5.0f / 16.0f, -22.0f / 16.0f, 0).rotate(0, 0, 0).scale(1).anim("idle"));
		// First person: each arm piece shows only its own arm bone.
		FirstPersonAttachmentRegistry.set(GAS_ROBE_RIGHT_ARM, FirstPersonAttachmentConfig.armOnly("", "bipedRightArm"));
		BoneMountedRegistry.register(new BoneMountedProfile(
				GAS_ROBE_LEFT_ARM, MinepieceAllBlueModEntities.GAS_ROBE_LEFT_ARM.get(), PlayerBone.LEFT_ARM)
				.offset(-5.0f / 16.0f, -22.0f / 16.0f, 0).rotate(0, 0, 0).scale(1).anim("idle"));
		// The bone name goes in the first argument here and in the second for the right arm piece;
		// the empty string fills the slot of the arm this piece is not on.
		FirstPersonAttachmentRegistry.set(GAS_ROBE_LEFT_ARM, FirstPersonAttachmentConfig.armOnly("bipedLeftArm", ""));

		// The homage fist, mounted on the right arm.
		BoneMountedRegistry.register(new BoneMountedProfile(
				HOMAGE_FIST, MinepieceAllBlueModEntities.HOMAGE_FIST.get(), PlayerBone.RIGHT_ARM)
				.offset(5.0f / 16.0f, -22.0f / 16.0f, 0).rotate(0, 0, 0).scale(1).anim("idle"));
		// First person: only the glove bone shows, on the right arm.
		FirstPersonAttachmentRegistry.set(HOMAGE_FIST, FirstPersonAttachmentConfig.armOnly("", "glove"));

		// The barrier bull, free-floating (detached from the player's bones).
		BoneMountedRegistry.register(new BoneMountedProfile(
				BARRIER_BULL, MinepieceAllBlueModEntities.BARRIER_BULL.get(), PlayerBone.DETACHED)
				.offset(0, 0, 0).rotate(0, 0, 0).scale(1).anim("idle"));

		// Gear 5 legs: on the body, with the same offset as Bounce Man.
		BoneMountedRegistry.register(new BoneMountedProfile(
				GEAR5_LEGS, MinepieceAllBlueModEntities.GEAR_5_LEGS.get(), PlayerBone.BODY)
				.offset(0, -1.45f, 0).rotate(0, 0, 0).scale(1).anim("idle"));
	}
}
