/*
 * Carries a button press from the technique selection screen to the server as four ints and acts
 * on it there. The handler moves to the main thread, drops a message with no sending player, and
 * passes the index and position to handleButtonAction. That method maps each index to a selection
 * procedure or, for the return arrow, reopens the base mod's SelectTechniqueMenu through
 * NetworkHooks, so the server menu and client screen open together. The screen also calls
 * handleButtonAction itself, so each branch has to cope with running on either side.
 */
package net.mcreator.minepieceallblue.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.minepieceallblue.MinepieceAllBlueMod;
import net.mcreator.minepieceallblue.procedures.SelectImuProcedure;
import net.mcreator.minepieceallblue.procedures.SelectLokiProcedure;
import net.mcreator.minepieceallblue.procedures.SelectShamrockProcedure;
import net.mcreator.minepieceallblue.procedures.SelectWhitebeardProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

/**
 * A button pressed on SelectTechniqueScreen. The screen sends it to the server and also runs
 * handleButtonAction on the client at once; the index is the only link between button and action.
 */
@Mod.EventBusSubscriber(modid = "minepiece_all_blue", bus = Mod.EventBusSubscriber.Bus.MOD)
public class SelectTechniqueButtonMessage {
	/**
	 * Button index, then the block position of the menu: four raw ints.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Built on the client by the screen with its own position, which the server later uses to
	 * reopen the base menu.
	 */
	public SelectTechniqueButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Reads the fields in the order buffer() writes them.
	 */
	public SelectTechniqueButtonMessage(FriendlyByteBuf buffer) {
		// The read order must be the exact order that buffer() writes in, or the fields shift into
		// one another.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public static void buffer(SelectTechniqueButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SelectTechniqueButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Run on the main thread, as OpenAddonGuiMessage does.
		context.enqueueWork(() -> {
			// Only a message received by the server has a sender, so a null here means it is
			// ignored.
			Player entity = context.getSender();
			if (entity == null)
				return;
			handleButtonAction(entity, message.buttonID, message.x, message.y, message.z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * 0 Loki, 1 Figarland Shamrock, 2 Whitebeard, 4 Imu (each procedure closes the screen itself);
	 * 3 is the arrow at the bottom left, the mirror of the arrow that SelectTechniqueScreenMixin puts
	 * at the bottom right of the base mod's technique screen to open this one: it opens the base
	 * mod's technique screen again at the same position (on the server, which opens the client's
	 * screen).
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Indices outside 0 to 4 match no branch and do nothing.
		Level world = entity.m_9236_();
		if (buttonID == 0) {
			SelectLokiProcedure.execute(world, entity);
		} else if (buttonID == 1) {
			SelectShamrockProcedure.execute(world, entity);
		} else if (buttonID == 2) {
			SelectWhitebeardProcedure.execute(world, entity);
		} else if (buttonID == 3) {
			// When run on the client this branch does nothing, so the screen change comes only
			// from the server's openScreen.
			if (entity instanceof ServerPlayer player)
				openBaseTechniqueScreen(player, new BlockPos(x, y, z));
		} else if (buttonID == 4) {
			SelectImuProcedure.execute(world, entity);
		}
	}

	/**
	 * Opens the base mod's technique menu the way OpenAddonGuiMessage opens this mod's: the
	 * position goes into the buffer for both the server menu and the client screen.
	 */
	private static void openBaseTechniqueScreen(ServerPlayer entity, BlockPos pos) {
		// The server builds its menu through m_7208_; the last lambda writes the extra data the
		// client reads to build its own, so both sides get pos.
		NetworkHooks.openScreen(entity, new MenuProvider() {
			public Component m_5446_() {
				return Component.m_237113_("SelectTechnique");
			}

			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				// The menu constructor reads the position from a buffer, so the server side builds
				// one holding the same contents the client receives.
				FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
				packetBuffer.m_130064_(pos);
				return new net.mcreator.minepiece.world.inventory.SelectTechniqueMenu(id, inventory, packetBuffer);
			}
		}, buf -> {
			// Must write exactly what the server-side buffer holds, or the client screen and
			// server menu would refer to different positions.
			buf.m_130064_(pos);
		});
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered during common setup, so it is in place on both sides before the screen can
		// send a press.
		MinepieceAllBlueMod.addNetworkMessage(SelectTechniqueButtonMessage.class, SelectTechniqueButtonMessage::buffer, SelectTechniqueButtonMessage::new, SelectTechniqueButtonMessage::handler);
	}
}
