/*
 * Drives this mod's and the base mod's technique screens and the jump-triggered flight through a
 * test Host, which exposes a server player, a client player, the client, the server and their
 * levels. The screen tests open the base mod's technique screen at a position and press buttons
 * picked by texture or label. They then check which menu and screen follow and what each character
 * button changes on both players. The flight tests set all six movement keys before each client
 * level tick, so one tick sees exactly the keys passed in. releaseKeys clears every key after each
 * test so held keys never reach the next one.
 */
package net.mcreator.minepieceallblue;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import java.util.Arrays;
import java.util.function.Predicate;

import net.mcreator.hakminepiece.procedures.PlayerTransformProcedure;
import net.mcreator.minepiece.init.MinepieceModItems;
import net.mcreator.minepiece.init.MinepieceModMobEffects;
import net.mcreator.minepiece.network.MinepieceModVariables;
import net.mcreator.minepiece.procedures.KeyChangeTechniqueOnKeyPressedProcedure;
import net.mcreator.minepieceallblue.client.gui.SelectTechniqueScreen;
import net.mcreator.minepieceallblue.init.MinepieceAllBlueModItems;
import net.mcreator.minepieceallblue.world.inventory.SelectTechniqueMenu;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Host;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMApi;
import net.tideborn.cosmetics_and_attachments_mod.api.CAAMCoreAPI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import virtuoel.pehkui.api.ScaleTypes;

class ScreenAndFlightTest {
	/** The base mod opens its technique screen at a position (as its own key or item would). */
	private static Screen openBaseTechniqueScreen(Host host, BlockPos pos) {
		// The position goes into the buffer first because the menu reads its coordinates from it;
		// the tests later compare those x, y and z values with the same position.
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		buf.m_130064_(pos);
		var menu = new net.mcreator.minepiece.world.inventory.SelectTechniqueMenu(1, host.clientPlayer.m_150109_(), buf);
		host.client.m_91152_(new net.mcreator.minepiece.client.gui.SelectTechniqueScreen(menu, host.clientPlayer.m_150109_(), Component.m_237113_("SelectTechnique")));
		// Returns the client's current screen after setting it rather than the constructed
		// instance, so press acts on whatever the client actually shows.
		return host.client.f_91080_;
	}

	private static void press(Screen screen, Predicate<AbstractButton> which) {
		// Takes the first matching button among the screen's children; with no match, orElseThrow
		// fails the test with NoSuchElementException instead of pressing nothing.
		screen.children().stream().filter(c -> c instanceof AbstractButton b && which.test(b)).map(AbstractButton.class::cast).findFirst().orElseThrow().m_5691_();
	}

	private static Predicate<AbstractButton> arrow(String texture) {
		// Matches on the end of the texture path, so "imagebutton_arrow1" picks the button whose
		// texture is imagebutton_arrow1.png in any folder; a button that is not an ImageButton
		// never matches.
		return b -> b instanceof ImageButton i && i.texture().getPath().endsWith(texture + ".png");
	}

	private static Predicate<AbstractButton> labelled(String name) {
		// Compares the raw message string with the full key, so a button only matches while it
		// shows that key text unchanged.
		return b -> b.m_6035_().getString().equals("gui.minepiece_all_blue.select_technique." + name);
	}

	@Test
	void arrowOnBaseTechniqueScreenOpensFruitPieceScreenAndItsArrowLeadsBack() throws Exception {
		Host host = new Host();
		// Arrow 1 on the base screen must open this mod's menu on the server player and keep the
		// base screen's position.
		press(openBaseTechniqueScreen(host, new BlockPos(3, 64, -5)), arrow("imagebutton_arrow1"));
		SelectTechniqueMenu menu = assertInstanceOf(SelectTechniqueMenu.class, host.player.f_36096_);
		assertSame(host.player, menu.entity);
		SelectTechniqueScreen screen = assertInstanceOf(SelectTechniqueScreen.class, host.client.f_91080_);
		assertEquals("Fruit Piece", screen.getTitle().getString());
		assertEquals(new BlockPos(3, 64, -5), new BlockPos(screen.m_6262_().x, screen.m_6262_().y, screen.m_6262_().z));

		// Arrow 2 goes the other way, back to the base mod's menu and screen at the same
		// coordinates.
		press(screen, arrow("imagebutton_arrow2"));
		var back = assertInstanceOf(net.mcreator.minepiece.world.inventory.SelectTechniqueMenu.class, host.player.f_36096_);
		assertEquals(new BlockPos(3, 64, -5), new BlockPos(back.x, back.y, back.z));
		assertInstanceOf(net.mcreator.minepiece.client.gui.SelectTechniqueScreen.class, host.client.f_91080_);
	}

	/**
	 * One row per character button: the expected skill number, chest and main-hand items, target
	 * height scale and the advancements it must grant.
	 */
	private record Character(String button, int skill, Item chest, Item weapon, float height, String... advancements) {
	}

	@Test
	void eachCharacterButtonMakesThePlayerThatCharacterAndEscapeCloses() throws Exception {
		for (Character c : new Character[] {
				new Character("button_loki00000", 100, MinepieceAllBlueModItems.CLOTHES_LOKI_CHESTPLATE.get(), MinepieceAllBlueModItems.ITEM_RAGNIR.get(), 10f, "loki_ability"),
				new Character("button_shamrock1", 102, MinepieceModItems.FIGARLAND_SHAMROCK_CHESTPLATE.get(), MinepieceAllBlueModItems.ITEM_CERBERUS.get(), 1f, "shamrock_ability"),
				new Character("button_edwardnew", 103, MinepieceAllBlueModItems.CLOTHES_WHITEBEARD_CHESTPLATE.get(), MinepieceModItems.MURAKUMOGIRI.get(), 4f, "whitebeard_ability"),
				new Character("button_imu", 101, MinepieceAllBlueModItems.CLOTHES_IMU_CHESTPLATE.get(), Items.f_41852_, 1f, "imu_ability", "passive_abyss", "passive_immortality")}) {
			// A fresh Host per character keeps one row's gear, scale and advancements from
			// satisfying the next row's checks.
			Host host = new Host();
			press(openBaseTechniqueScreen(host, BlockPos.f_121853_), arrow("imagebutton_arrow1"));
			press(host.client.f_91080_, labelled(c.button()));
			var vars = host.player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(AssertionError::new);
			assertEquals(c.skill(), vars.PlayerSkill1, c.button());
			// The skill must reach the client player's capability as well as the server's.
			assertEquals(c.skill(), host.clientPlayer.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(AssertionError::new).PlayerSkill1, c.button());
			assertSame(c.chest(), host.player.m_6844_(EquipmentSlot.CHEST).m_41720_(), c.button());
			// Legs and feet only need the same item class as the chest piece, not the same item.
			for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.LEGS, EquipmentSlot.FEET})
				assertSame(c.chest().getClass(), host.player.m_6844_(slot).m_41720_().getClass(), c.button() + " " + slot);
			assertSame(c.weapon(), host.player.m_6844_(EquipmentSlot.MAINHAND).m_41720_(), c.button());
			// Height is a float, so it is compared within 1e-6; the Loki row expects 10.
			assertEquals(c.height(), ScaleTypes.HEIGHT.getScaleData(host.player).getTargetScale(), 1e-6, c.button());
			for (String advancement : c.advancements())
				assertTrue(host.player.m_8960_().m_135996_(host.server.m_129889_().m_136041_(new ResourceLocation("minepiece_all_blue", advancement))).m_8193_(), advancement);
			// Choosing a character must close both the client screen and the server menu.
			assertNull(host.client.f_91080_, c.button());
			assertNull(host.player.f_36096_, c.button());
			// The technique key steps to the basic attack (slot 1), then to the character's slot 3.
			for (int press = 0; press < 2; press++)
				KeyChangeTechniqueOnKeyPressedProcedure.execute(host.level, host.player);
			assertEquals(3, vars.PlayerSelectNumber, c.button());
		}
		Host host = new Host();
		press(openBaseTechniqueScreen(host, BlockPos.f_121853_), arrow("imagebutton_arrow1"));
		// The key press must report itself handled and leave the client with no screen.
		assertTrue(host.client.f_91080_.m_7933_(256, 0, 0));
		assertNull(host.client.f_91080_);
	}

	@AfterEach
	void releaseKeys() {
		// Called with no keys, so all six movement keys end released.
		keys();
	}

	/** These movement keys down, the others up. */
	private static void keys(KeyMapping... down) {
		var o = Minecraft.m_91087_().f_91066_;
		// Every key is set on each call, so a key held in one tick is released in the next unless
		// it is passed again.
		for (KeyMapping k : new KeyMapping[] {o.f_92089_, o.f_92091_, o.f_92085_, o.f_92086_, o.f_92088_, o.f_92087_})
			k.m_7249_(Arrays.asList(down).contains(k));
	}

	/** One client tick with these keys down. */
	private static void clientTick(Host host, KeyMapping... down) {
		keys(down);
		host.clientLevel.tick();
	}

	/** Tap jump, let go, press it again and keep holding. */
	private static void doubleTapJump(Host host) {
		var jump = host.client.f_91066_.f_92089_;
		clientTick(host, jump);
		clientTick(host);
		// The third tick leaves jump held, which matters because letting go of jump ends flight.
		clientTick(host, jump);
	}

	private static void assertMotion(Vec3 expected, Host host) {
		// Compares by distance within 1e-9, so every component must match; on failure the message
		// shows the actual motion.
		assertEquals(0, expected.m_82554_(host.clientPlayer.m_20184_()), 1e-9, () -> "motion " + host.clientPlayer.m_20184_());
	}

	@Test
	void withFlightEffectDoubleTapJumpFliesKeysSteerAndLandingEnds() throws Exception {
		Host host = new Host();
		var p = host.clientPlayer;
		var o = host.client.f_91066_;
		// Fixes the facing that the expected vectors below depend on.
		p.m_146922_(30);
		p.m_146926_(-20);
		// A logia user (the base mod's minepiece:logia tag).
		p.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(AssertionError::new).PlayerDevilFruit = new ItemStack(MinepieceModItems.ITEM_DEVIL_FRUIT_MERA_MERA.get());
		// Without the fly effect, the double tap does nothing: flight stays off and motion stays
		// zero.
		doubleTapJump(host);
		assertFalse(CAAMCoreAPI.isFlightOn(p));
		assertMotion(Vec3.f_82478_, host);

		p.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), 1000, 0));
		doubleTapJump(host);
		assertTrue(CAAMCoreAPI.isFlightOn(p));
		// Starting flight gives a purely upward motion of 0.5.
		assertMotion(new Vec3(0, 0.5, 0), host);
		// The server player gets its own 1000-tick effect; after one server tick it must read 998.
		host.player.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), 1000, 0));
		host.tick(1);
		assertEquals(998, host.player.m_21124_(MinepieceModMobEffects.FLY_EFFECT.get()).m_19557_(), "the server drains one a tick besides the countdown");
		assertEquals("flying", CAAMApi.getClientAnim("minepiece_all_blue:bounce_man"));
		clientTick(host, o.f_92089_, o.f_92085_);
		// Jump plus this key gives motion equal to the look vector; adding the next key doubles
		// it, and the key after gives -1.2 times it.
		assertMotion(p.m_20154_(), host);
		assertEquals("flying2", CAAMApi.getClientAnim("minepiece_all_blue:bounce_man"));
		assertTrue(CAAMCoreAPI.isPlayerAnimationPlaying(p, "minepiece_all_blue:flight_forward"), "the logia pose");
		clientTick(host, o.f_92089_, o.f_92085_, o.f_92091_);
		assertMotion(p.m_20154_().m_82490_(2), host);
		clientTick(host, o.f_92089_, o.f_92087_);
		assertMotion(p.m_20154_().m_82490_(-1.2), host);
		clientTick(host, o.f_92089_, o.f_92086_);
		// Sideways speed is 1.25 in the horizontal plane from yaw 30: x = cos 30° × 1.25 ≈ 1.083,
		// z = sin 30° × 1.25 = 0.625, y = 0; the opposite key negates x and z.
		assertMotion(new Vec3(Math.cos(Math.toRadians(30)) * 1.25, 0, Math.sin(Math.toRadians(30)) * 1.25), host);
		clientTick(host, o.f_92089_, o.f_92088_);
		assertMotion(new Vec3(Math.cos(Math.toRadians(30)) * -1.25, 0, Math.sin(Math.toRadians(30)) * -1.25), host);

		clientTick(host, o.f_92089_, o.f_92087_);
		// Landing, set here while jump is still held, ends flight on the next tick: flight turns
		// off, the backwards pose stops and isFlying is cleared.
		p.m_6853_(true);
		clientTick(host, o.f_92089_);
		assertFalse(CAAMCoreAPI.isFlightOn(p));
		assertFalse(CAAMCoreAPI.isPlayerAnimationPlaying(p, "minepiece_all_blue:flight_backwards"), "landing ends the backwards pose");
		assertFalse(p.getPersistentData().m_128471_("isFlying"));
	}

	@Test
	void flightTapsPairWithin19TicksReleaseOrSpentFlyEffectEndsItCreativeNeverFlies() throws Exception {
		Host host = new Host();
		var p = host.clientPlayer;
		var jump = host.client.f_91066_.f_92089_;
		p.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), 1000, 0));
		clientTick(host, jump);
		// Nineteen idle ticks put the next tap 20 ticks after the first, which is one too many to
		// pair.
		for (int i = 0; i < 19; i++)
			clientTick(host);
		clientTick(host, jump);
		assertFalse(CAAMCoreAPI.isFlightOn(p), "taps 20 ticks apart");
		// That late tap counts as a new first tap; 18 idle ticks put the next one 19 ticks after
		// it, and that pairs.
		for (int i = 0; i < 18; i++)
			clientTick(host);
		clientTick(host, jump);
		assertTrue(CAAMCoreAPI.isFlightOn(p), "taps 19 ticks apart");
		clientTick(host);
		// One tick without jump ends flight.
		assertFalse(CAAMCoreAPI.isFlightOn(p), "jump let go");

		// A flight form's flight ends on the server when its fly effect is spent.
		host.player.getCapability(MinepieceModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(AssertionError::new).PlayerDevilFruit = new ItemStack(MinepieceAllBlueModItems.ITEM_DEVIL_FRUIT_NIDHOGGR.get());
		// A player flag is raised only around the transform call and lowered again before the fly
		// effect is given.
		host.player.m_20260_(true);
		PlayerTransformProcedure.execute(host.level, host.player);
		host.player.m_20260_(false);
		// host.tick(3) spends this 3-tick effect, which must end flight on the server player.
		host.player.m_7292_(new MobEffectInstance(MinepieceModMobEffects.FLY_EFFECT.get(), 3, 0));
		doubleTapJump(host);
		assertTrue(CAAMCoreAPI.isFlightOn(p));
		host.tick(3);
		assertFalse(CAAMCoreAPI.isFlightOn(host.player), "fly effect spent");
		// Letting go of jump clears the client's "isFlying", so the creative taps below would start flight if let through.
		clientTick(host);

		// Listing the client player as creative on the client connection must stop the double tap
		// from starting flight.
		host.client.m_91403_().addPlayer(p.m_20148_(), GameType.CREATIVE);
		doubleTapJump(host);
		assertFalse(CAAMCoreAPI.isFlightOn(p), "creative");
	}
}
