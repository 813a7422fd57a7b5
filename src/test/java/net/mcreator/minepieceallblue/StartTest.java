/*
 * Boots the mod in a Host and checks it end to end: every public static RegistryObject of the
 * eight init classes resolves to the value a Forge registry holds under its id, queued server work
 * runs once after its ticks, an OpenAddonGuiMessage opens a SelectTechniqueMenu at its
 * coordinates, and all mixins apply.
 */
package net.mcreator.minepieceallblue;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import net.mcreator.minepieceallblue.init.*;
import net.mcreator.minepieceallblue.network.OpenAddonGuiMessage;
import net.mcreator.minepieceallblue.world.inventory.SelectTechniqueMenu;
import net.minecraftforge.fml.loading.Host;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class StartTest {
	@Test
	void registriesHoldWhatTheInitClassesDeclare() throws Exception {
		new Host();
		int checked = 0;
		for (Class<?> init : new Class<?>[] {MinepieceAllBlueModBlocks.class, MinepieceAllBlueModItems.class, MinepieceAllBlueModEntities.class, MinepieceAllBlueModMobEffects.class,
				MinepieceAllBlueModParticleTypes.class, MinepieceAllBlueModSounds.class, MinepieceAllBlueModTabs.class, MinepieceAllBlueModMenus.class})
			for (Field field : init.getFields())
				if (Modifier.isStatic(field.getModifiers()) && field.get(null) instanceof RegistryObject<?> object) {
					assertEquals("minepiece_all_blue", object.getId().getNamespace());
					// The comparison is by identity, so a registry must hold this very object
					// under the id, not an equal one; the id is the failure message.
					assertTrue(ForgeRegistry.all().stream().anyMatch(r -> r.getValue(object.getId()) == object.get()), object.getId().toString());
					checked++;
				}
		// The terms are per-class counts in array order, 105 in all: 1 block, 51 items, 29
		// entities, 8 effects, 7 particle types, 4 sounds, 4 tabs and 1 menu, so registering or
		// removing an object means changing its term.
		assertEquals(1 + 51 + 29 + 8 + 7 + 4 + 4 + 1, checked);
	}

	@Test
	void queuedServerWorkRunsOnceAfterItsTicks() throws Exception {
		Host host = new Host();
		int[] runs = {0};
		MinepieceAllBlueMod.queueServerWork(3, () -> runs[0]++);
		// The work is scheduled 3 ticks out: after 2 nothing has run, the third tick runs it once,
		// and 5 more ticks show it does not run again.
		host.tick(2);
		assertEquals(0, runs[0]);
		host.tick(1);
		assertEquals(1, runs[0]);
		host.tick(5);
		assertEquals(1, runs[0]);
	}

	@Test
	void openAddonGuiMessageReadsBackItsPosition() throws Exception {
		Host host = new Host();
		MinepieceAllBlueMod.PACKET_HANDLER.sendToServer(new OpenAddonGuiMessage(4, -7, 123456));
		SelectTechniqueMenu menu = assertInstanceOf(SelectTechniqueMenu.class, host.player.f_36096_);
		assertArrayEquals(new int[] {4, -7, 123456}, new int[] {menu.x, menu.y, menu.z});
	}

	@Test
	void everyMixinApplies() {
		MixinEnvironment.getCurrentEnvironment().audit();
	}
}
