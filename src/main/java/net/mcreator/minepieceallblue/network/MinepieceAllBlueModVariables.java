/*
 * Keeps one PlayerVariables object on every player through a Forge capability and copies it to
 * that player's client. The provider attached to each Player owns the instance and writes it into
 * the player's saved data; clonePlayer carries the value over to the replacement player. Server
 * code changes a field and calls markSyncDirty; at the end of that player's server tick syncDirty
 * clears the flag and sends the whole object as NBT, and the message handler reads it into the
 * client player's copy. The capability type is registered on RegisterCapabilitiesEvent and the
 * message on common setup.
 */
package net.mcreator.minepieceallblue.network;

import java.util.function.Supplier;

import net.mcreator.minepieceallblue.MinepieceAllBlueMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * This mod's variables on each player (the PLAYER_VARIABLES capability). The server writes them
 * and marks them dirty; at the end of that player's tick they are sent to the player's client.
 */
@Mod.EventBusSubscriber(modid = "minepiece_all_blue", bus = Mod.EventBusSubscriber.Bus.MOD)
public class MinepieceAllBlueModVariables {
	/**
	 * The provider compares against this object with ==, so it must be the one instance shared by
	 * every lookup.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// Registering the class is what lets the token above resolve to a usable capability.
		event.register(PlayerVariables.class);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered during common setup, so the message exists on both sides before syncDirty
		// sends any.
		MinepieceAllBlueMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Forge bus: attaching, cloning and the dirty-flag sync.
	 */
	@Mod.EventBusSubscriber(modid = "minepiece_all_blue")
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the provider; other entities never have these variables, and
			// lookups on them find nothing.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("minepiece_all_blue", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * The new player keeps the old one's values, after death too (the values come from a game
		 * rule), and is synced on its first tick.
		 */
		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old player's capabilities are invalidated once it is replaced, so they are
			// revived here to be read and invalidated again after the copy.
			event.getOriginal().reviveCaps();
			// If either player lacks the capability, a fresh default object (MovementAnimations
			// false) is used instead, so the copy never throws.
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES).orElse(new PlayerVariables());
			// This is the only field copied; any field added to PlayerVariables needs its own line
			// here or the new player starts with the default.
			clone.MovementAnimations = original.MovementAnimations;
			// The client's copy belonged to the old player, so the new one is queued to be sent at
			// its next end of tick.
			clone.markSyncDirty();
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void syncDirty(TickEvent.PlayerTickEvent event) {
			// Only the END phase on the server side sends; client-side players never do.
			if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
				// Null when the capability is missing, which then skips the send.
				PlayerVariables vars = player.getCapability(PLAYER_VARIABLES).orElse(null);
				if (vars != null && vars.syncDirty) {
					// Cleared before sending, so the packet goes once per marking and several
					// changes in one tick share a single send.
					vars.syncDirty = false;
					// Sent only to this player's own client; no other client receives these
					// values.
					MinepieceAllBlueMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new PlayerVariablesSyncMessage(vars));
				}
			}
		}
	}

	/**
	 * Holds one PlayerVariables per player and saves it with the player.
	 */
	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * Always wraps the same object, so every getCapability caller sees the instance that is
		 * saved and loaded.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability, from any side, gets an empty optional.
			return cap == PLAYER_VARIABLES ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	public static class PlayerVariables {
		/**
		 * Copied from the allBlueMovementAnimations game rule on every server tick; read on both
		 * sides by PlayerMovementAnimationsProcedure.
		 */
		public boolean MovementAnimations = false;
		/**
		 * Never written to NBT, so a loaded player starts not dirty; only markSyncDirty sets it
		 * and only syncDirty clears it.
		 */
		private boolean syncDirty = false;

		/**
		 * Asks for these values to be sent to the player's client at the end of its tick.
		 */
		public void markSyncDirty() {
			this.syncDirty = true;
		}

		public CompoundTag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			// The key must match the one readNBT reads.
			nbt.m_128379_("MovementAnimations", MovementAnimations);
			return nbt;
		}

		public void readNBT(CompoundTag nbt) {
			// A tag without the key reads as false, the same as the field's default.
			MovementAnimations = nbt.m_128471_("MovementAnimations");
		}
	}

	/**
	 * Server to client: the whole PlayerVariables, applied to the client's own player.
	 */
	public static class PlayerVariablesSyncMessage {
		private final CompoundTag data;

		public PlayerVariablesSyncMessage(PlayerVariables variables) {
			// The tag is built when the message is made, so later server changes do not alter a
			// message already created.
			this.data = variables.writeNBT();
		}

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// The counterpart of buffer(): the tag is read back in the form buffer() wrote it.
			this.data = buffer.m_130260_();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_(message.data);
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Queued to the main game thread, because the handler itself is not run there and must
			// not touch the player directly.
			context.enqueueWork(() -> {
				// Only the receiving client applies it; a server has no sender-less use for it.
				if (context.getSender() != null)
					return;
				// The client's own player; null when no world is loaded, and then the data is
				// dropped.
				Player player = Minecraft.m_91087_().f_91074_;
				if (player != null)
					player.getCapability(PLAYER_VARIABLES).ifPresent(vars -> vars.readNBT(message.data));
			});
			// Marked handled straight away, before the queued work runs.
			context.setPacketHandled(true);
		}
	}
}
