/*
 * Network message that carries a block position and, when handled, opens the SelectTechniqueMenu
 * screen titled "Fruit Piece" for the player who sent it. The position travels as three ints,
 * written by buffer and read by the buffer constructor in the same x, y, z order. During common
 * setup, registerMessage hands these and handler to MinepieceAllBlueMod.addNetworkMessage.
 */
package net.mcreator.minepieceallblue.network;

import io.netty.buffer.Unpooled;

import java.util.function.Supplier;

import net.mcreator.minepieceallblue.MinepieceAllBlueMod;
import net.mcreator.minepieceallblue.world.inventory.SelectTechniqueMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

@Mod.EventBusSubscriber(modid = "minepiece_all_blue", bus = Mod.EventBusSubscriber.Bus.MOD)
public class OpenAddonGuiMessage {
	private final int x, y, z;

	public OpenAddonGuiMessage(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * The read order must match the order in buffer, or the coordinates come out swapped.
	 */
	public OpenAddonGuiMessage(FriendlyByteBuf buffer) {
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public static void buffer(OpenAddonGuiMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * enqueueWork defers the screen opening to the main thread; the packet is marked handled
	 * straight away, before that work runs.
	 */
	public static void handler(OpenAddonGuiMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			ServerPlayer entity = context.getSender();
			// Only packets received by the server have a sender; any other packet opens nothing.
			if (entity == null) {
				return;
			}
			BlockPos pos = new BlockPos(message.x, message.y, message.z);
			NetworkHooks.openScreen(entity, new MenuProvider() {
				public Component m_5446_() {
					return Component.m_237113_("Fruit Piece");
				}

				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu gets its own fresh buffer holding only the position,
					// the same data the client receives from the writer below.
					FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
					packetBuffer.m_130064_(pos);
					return new SelectTechniqueMenu(id, inventory, packetBuffer);
				}
			}, buf -> {
				// This extra data lets the client build its menu for the same position.
				buf.m_130064_(pos);
			});
		});
		context.setPacketHandled(true);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		MinepieceAllBlueMod.addNetworkMessage(OpenAddonGuiMessage.class, OpenAddonGuiMessage::buffer, OpenAddonGuiMessage::new, OpenAddonGuiMessage::handler);
	}
}
