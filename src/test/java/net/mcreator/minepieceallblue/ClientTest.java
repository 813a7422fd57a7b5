/*
 * Checks the client side of the add-on with a host that has a server player and its client copy.
 * Every registered entity, particle and model layer in the add-on's namespace must render or
 * build. Gecko models and textures must follow entity state, attachment profiles must exist after
 * login, and renderers and animations must react to effects and synced data. Most tests change
 * state on the server player, tick the host, then tick or read the client level; drawn renders
 * into a recording buffer source.
 */
package net.mcreator.minepieceallblue;

import static org.junit.jupiter.api.Assertions.*;

import com.kleiders.kleidersplayerrenderer.KleidersIgnoreCancel;
import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.minepiece.init.MinepieceModAttributes;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepieceallblue.client.MinepieceAllBlueModCaamAttachments;
import net.mcreator.minepieceallblue.client.model.*;
import net.mcreator.minepieceallblue.entity.*;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModEntities;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModMobEffects;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderArmEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.ForgeRegistries;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;
import net.tideborn.cosmetics_and_attachments_mod.client.render.FirstPersonAttachmentRegistry;
import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.BoneMountedProfile;
import net.tideborn.cosmetics_and_attachments_mod.client.render.bone.BoneMountedRegistry;
import net.tideborn.cosmetics_and_attachments_mod.client.render.vanilla.VanillaAttachmentRegistry;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ClientTest {
	/**
	 * The namespace that decides which registry entries count as the add-on's.
	 */
	private static final String MOD = "minepiece_all_blue";

	/** A player renderer of another mod. */
	static class BodyRenderer extends LivingEntityRenderer<Player, HumanoidModel<Player>> {
		BodyRenderer(Host host) {
			// Built from the host client's renderer dispatcher, model set and resource manager
			// with no item renderer, around a humanoid model baked from a vanilla model layer.
			super(new EntityRendererProvider.Context(host.client.m_91290_(), null, host.client.m_167973_(), host.client.m_91304_()),
					new HumanoidModel<>(host.client.m_167973_().m_171103_(ModelLayers.f_171162_)), 0.5f);
		}

		@Override
		public ResourceLocation m_5478_(Player player) {
			// A client player gives its skin; any other entity gives null.
			return player instanceof net.minecraft.client.player.AbstractClientPlayer client ? client.m_108560_() : null;
		}
	}

	/** The Kleiders player renderer mod's renderers carry its marker interface. */
	static class KleidersRenderer extends BodyRenderer implements KleidersIgnoreCancel {
		/**
		 * Differs from BodyRenderer only by the marker interface, which is what the hiding code
		 * tells apart.
		 */
		KleidersRenderer(Host host) {
			super(host);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static boolean drawn(EntityRenderer renderer, Entity entity) {
		// A recording source keeps every buffer the renderer asks for.
		MultiBufferSource.Recording buffers = new MultiBufferSource.Recording();
		renderer.m_7392_(entity, 0, 1, new PoseStack(), buffers, 0xF000F0);
		// Something counts as drawn when at least one buffer was requested, whatever was written
		// to it.
		return !buffers.buffers.isEmpty();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Entity & GeoAnimatable> GeoEntityRenderer<T> geo(T entity) {
		// Looks up the renderer through the dispatcher and casts it; an entity with another kind
		// of renderer fails here with a ClassCastException.
		return (GeoEntityRenderer<T>) Minecraft.getInstance().m_91290_().m_114382_(entity);
	}

	private static boolean ours(ResourceLocation id) {
		// Only the namespace is compared, so any path in it counts.
		return id.getNamespace().equals(MOD);
	}

	@Test
	@SuppressWarnings("unchecked")
	void everyEntityTypeParticleTypeAndLayerHasItsClientPart() throws Exception {
		Host host = new Host();
		// Every entity type of the add-on must have a renderer and must render a freshly created
		// client-side entity without throwing.
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues())
			if (ours(ForgeRegistries.ENTITY_TYPES.getKey(type))) {
				Entity entity = type.m_20615_(host.clientLevel);
				EntityRenderer<? super Entity> renderer = host.client.m_91290_().m_114382_(entity);
				assertNotNull(renderer, type.toString());
				renderer.m_7392_(entity, 0, 1, new PoseStack(), new MultiBufferSource.Recording(), 0xF000F0);
			}
		for (ParticleType<?> type : ForgeRegistries.PARTICLE_TYPES.getValues())
			if (ours(ForgeRegistries.PARTICLE_TYPES.getKey(type))) {
				// Each particle type of the add-on is cast to its own options, which holds for
				// simple particle types, and must yield a particle at the origin with no speed.
				ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) Host.PARTICLES.getProviders().get(type);
				assertNotNull(provider.m_6966_((ParticleOptions) type, host.clientLevel, 0, 0, 0, 0, 0, 0), type.toString());
			}
		// These model classes are checked by reflection on their static LAYER_LOCATION field, and
		// each layer must bake.
		for (Class<?> model : new Class<?>[] {ModelSnowBunny.class, Modelafro_luffy.class, Modelfrozen_lightning.class, Modelfrozen_lightning_great.class, Modelice_leg.class,
				Modelprisoner_outfit.class})
			assertNotNull(host.client.m_167973_().m_171103_((ModelLayerLocation) model.getField("LAYER_LOCATION").get(null)));
	}

	@Test
	void geckoModelsFollowTheirEntitysState() throws Exception {
		Host host = new Host();
		CerberusEntity head = MinepieceAllBlueModEntities.CERBERUS.get().m_20615_(host.clientLevel);
		assertEquals(MOD + ":animations/cerberus.animation.json", geo(head).getGeoModel().getAnimationResource(head).toString());
		// FORM 1 switches the head to the three-headed animation and geometry.
		head.m_21051_(MinepieceModAttributes.FORM.get()).m_22100_(1);
		assertEquals(MOD + ":animations/cerberus_3head.animation.json", geo(head).getGeoModel().getAnimationResource(head).toString());
		assertEquals(MOD + ":geo/cerberus_3head.geo.json", geo(head).getGeoModel().getModelResource(head).toString());
		HydraEntity hydra = MinepieceAllBlueModEntities.HYDRA.get().m_20615_(host.clientLevel);
		assertEquals(MOD + ":textures/entities/hydra_purple.png", geo(hydra).m_5478_(hydra).toString());
		// The synced JUDGEMENT flag swaps the purple texture for the plain one.
		hydra.m_20088_().m_135381_(HydraEntity.JUDGEMENT, true);
		assertEquals(MOD + ":textures/entities/hydra.png", geo(hydra).m_5478_(hydra).toString());
		NidhoggrEntity nidhoggr = MinepieceAllBlueModEntities.NIDHOGGR.get().m_20615_(host.clientLevel);
		assertEquals(MOD + ":textures/entities/nidhoggr_beast.png", geo(nidhoggr).m_5478_(nidhoggr).toString());
		// A texture path in persistent data overrides the default beast texture.
		nidhoggr.getPersistentData().m_128359_("caam_attachment_texture", MOD + ":textures/entities/nidhoggr_red.png");
		assertEquals(MOD + ":textures/entities/nidhoggr_red.png", geo(nidhoggr).m_5478_(nidhoggr).toString());
	}

	@Test
	void loggingInRegistersTheAttachmentProfiles() throws Exception {
		Host host = new Host();
		// Fourteen bone-mounted profiles are counted, only those whose id starts with the
		// namespace and a colon.
		assertEquals(14, BoneMountedRegistry.all().keySet().stream().filter(id -> id.startsWith(MOD + ":")).count());
		// CAAM draws a mounted entity with its renderer.
		for (BoneMountedProfile profile : BoneMountedRegistry.all().values())
			if (ours(ForgeRegistries.ENTITY_TYPES.getKey(profile.entityType)))
				assertNotNull(host.client.m_91290_().getRenderers().get(profile.entityType), profile.id);
		// The DRAGON profile mounts an entity type of the base mod.
		assertEquals("minepiece:kaidou", ForgeRegistries.ENTITY_TYPES.getKey(BoneMountedRegistry.get(CaamAttachmentSetup.DRAGON).entityType).toString());
		// Six first-person profiles; the fist uses the glove bone for the right arm, and the ice
		// leg builds its own model.
		assertEquals(6, FirstPersonAttachmentRegistry.all().keySet().stream().filter(id -> id.startsWith(MOD + ":")).count());
		assertEquals("glove", FirstPersonAttachmentRegistry.get(MinepieceAllBlueModCaamAttachments.HOMAGE_FIST).rightArmBone);
		assertInstanceOf(Modelice_leg.class, VanillaAttachmentRegistry.get(MinepieceAllBlueModCaamAttachments.ICE_LEG).modelFactory.get());
	}

	@Test
	void aTransparentPlayersBodyIsNotDrawnByTheKleidersRendererUntilItEnds() throws Exception {
		Host host = new Host();
		// An anonymous subclass still carries the marker.
		KleidersRenderer kleiders = new KleidersRenderer(host) {
		};
		assertTrue(drawn(kleiders, host.clientPlayer));
		// TRANSPARENT lasts 2 ticks on the server player.
		host.player.m_7292_(new MobEffectInstance(MinepieceAllBlueModMobEffects.TRANSPARENT.get(), 2, 0));
		host.tick(1);
		// One tick later the client copy is hidden from the marked renderer.
		assertFalse(drawn(kleiders, host.clientPlayer));
		host.tick(2);
		// Two more ticks outlast the effect, and the body is drawn again.
		assertTrue(drawn(kleiders, host.clientPlayer));
	}

	@Test
	void aGear5PlayerSprintingPlaysTheGear5SprintOnItsClient() throws Exception {
		Host host = new Host();
		// GEAR level 4, ground contact and sprinting are set on both the server player and the
		// client copy.
		for (Player p : new Player[] {host.player, host.clientPlayer}) {
			p.m_7292_(new MobEffectInstance(MinepieceModMobEffects.GEAR.get(), 1000, 4));
			p.m_6853_(true);
			p.m_6858_(true);
		}
		// Only the client copy moves, at 0.3 along x per tick.
		host.clientPlayer.m_20256_(new Vec3(0.3, 0, 0));
		host.tick(1);
		// The host tick and then a client level tick start the sprint animation on the client
		// copy.
		host.clientLevel.tick();
		assertTrue(CAAMCoreAPI.isPlayerAnimationPlaying(host.clientPlayer, MOD + ":sprint_gear5"));
	}

	@Test
	void theSyncedAnimationNameReachesTheClientEntity() throws Exception {
		Host host = new Host();
		JudgementOfHellEntity entity = MinepieceAllBlueModEntities.JUDGEMENT_OF_HELL.get().m_20615_(host.clientLevel);
		host.clientLevel.m_7967_(entity);
		// Written straight into the entity's synced data on the client level.
		entity.m_20088_().m_135381_(JudgementOfHellEntity.ANIMATION, "bite");
		host.clientLevel.tick();
		// One client tick copies the name into animationprocedure, and after that
		// getSyncedAnimation reads "undefined".
		assertEquals("bite", entity.animationprocedure);
		assertEquals("undefined", entity.getSyncedAnimation());
	}

	@Test
	void aCharacterInBattleModeStandsWideOnItsClient() throws Exception {
		Host host = new Host();
		host.tick(1);
		MinepieceModVariables.PlayerVariables base = host.clientPlayer.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		// PlayerSkill1 1 and battle mode are set only on the client copy's variables.
		base.PlayerSkill1 = 1;
		base.PlayerBattleMode = true;
		host.clientPlayer.m_6853_(true);
		host.clientLevel.tick();
		// One client tick later the wide idle stance is playing.
		assertTrue(CAAMCoreAPI.isPlayerAnimationPlaying(host.clientPlayer, MOD + ":idle_wide"));
	}

	@Test
	void theCerberusSwordShowsItsHiltWhileOut() throws Exception {
		Host host = new Host();
		ItemStack sword = new ItemStack(MinepieceAllBlueModItems.ITEM_CERBERUS.get());
		host.player.m_21008_(InteractionHand.MAIN_HAND, sword);
		BakedModel model = Host.BAKED.get(new ModelResourceLocation(MinepieceAllBlueModItems.ITEM_CERBERUS.getId(), "inventory"));
		// With no hound out, the item override gives back the sword's own model.
		assertSame(model, model.m_7343_().m_173464_(model, sword, host.clientLevel, host.clientPlayer, 0));
		CerberusHoundEntity hound = MinepieceAllBlueModEntities.CERBERUS_HOUND.get().m_20615_(host.level);
		// A hound owned by the player is added to the server level; one tick later the override
		// resolves to the hilt model instead.
		hound.getPersistentData().m_128359_("OWNER_UUID", host.player.m_20149_());
		host.level.m_7967_(hound);
		host.tick(1);
		assertSame(Host.BAKED.get(new ResourceLocation(MOD, "item/cerberus_hilt")), model.m_7343_().m_173464_(model, sword, host.clientLevel, host.clientPlayer, 0));
	}

	@Test
	void theLightSwordModelIsReplaced() throws Exception {
		new Host();
		// The base mod's amano_murakumo inventory model must be the very same baked object as the
		// add-on's light sword model.
		assertSame(Host.BAKED.get(new ResourceLocation(MOD, "special/light_sword")), Host.BAKED.get(new ModelResourceLocation(new ResourceLocation("minepiece", "amano_murakumo"), "inventory")));
	}

	@Test
	void onlyTheKleidersBodyPassOfAHiddenPlayerIsCancelled() throws Exception {
		Host host = new Host();
		KleidersRenderer kleiders = new KleidersRenderer(host);
		// A server-side bounce_man attachment hides the body.
		CAAMApi.addAttachmentServer(host.player, MOD + ":bounce_man", "");
		assertFalse(drawn(kleiders, host.clientPlayer));
		// The marked renderer draws nothing while a plain renderer still draws the body.
		assertTrue(drawn(new BodyRenderer(host), host.clientPlayer));
		boolean[] arm = {false};
		// The listener renders with the marked renderer during the arm event and records whether
		// anything was drawn.
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RenderArmEvent.class, event -> arm[0] = drawn(kleiders, event.getPlayer()));
		MinecraftForge.EVENT_BUS.post(new RenderArmEvent(new PoseStack(), new MultiBufferSource.Recording(), 0xF000F0, host.clientPlayer, HumanoidArm.RIGHT));
		// In the first-person arm pass the marked renderer draws, so only the body pass is
		// cancelled.
		assertTrue(arm[0]);
	}

	@Test
	void attachmentRenderersDressFromTheirOwner() throws Exception {
		Host host = new Host();
		SaberScabbardEntity scabbard = MinepieceAllBlueModEntities.SABER_SCABBARD.get().m_20615_(host.clientLevel);
		// The scabbard finds its owner through the UUID in its persistent data.
		scabbard.getPersistentData().m_128359_("caam_owner_uuid", host.player.m_20149_());
		assertEquals(MOD + ":textures/entities/saber.png", geo(scabbard).m_5478_(scabbard).toString());
		host.clientPlayer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(MinepieceModItems.SABER.get()));
		// Once the client copy holds a saber in the off hand, the scabbard switches to the
		// sheathed texture.
		assertEquals(MOD + ":textures/entities/saber_shealth.png", geo(scabbard).m_5478_(scabbard).toString());
		RedHawkArmEntity arm = MinepieceAllBlueModEntities.RED_HAWK_ARM.get().m_20615_(host.clientLevel);
		arm.setOwnerEntity(host.player);
		arm.setArmScale(2);
		// The arm wears its owner's skin.
		assertEquals(host.clientPlayer.m_108560_(), geo(arm).m_5478_(arm));
		PoseStack pose = new PoseStack();
		geo(arm).scaleModelForRender(1, 1, pose, arm, null, false, 0, 0, 0);
		// Scale 2 shows in the first entry of the pose matrix.
		assertEquals(2, pose.m_85850_().m_252922_().m00(), 1e-6);
		CerberusShealthEntity sheath = MinepieceAllBlueModEntities.CERBERUS_SHEALTH.get().m_20615_(host.clientLevel);
		// The sheath's texture comes from persistent data, as the nidhoggr's does.
		sheath.getPersistentData().m_128359_("caam_attachment_texture", MOD + ":textures/entities/cerberus_shealth.png");
		assertEquals(MOD + ":textures/entities/cerberus_shealth.png", geo(sheath).m_5478_(sheath).toString());
	}
}
