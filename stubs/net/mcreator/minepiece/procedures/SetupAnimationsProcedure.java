// Stand-in for the base mod's SetupAnimationsProcedure (not rebuilt here): only its animation message, which records
// the last animation asked for each entity instead of driving a client animation player.
package net.mcreator.minepiece.procedures;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SetupAnimationsProcedure {
	/** The last animation asked for each entity id (what the client's animation player would start). */
	public static final Map<Integer, String> PLAYING = new ConcurrentHashMap<>();

	public static class MinepieceModAnimationMessage {
		private final String animation;
		private final int target;
		private final boolean override;

		public MinepieceModAnimationMessage(String animation, int target, boolean override) {
			this.animation = animation;
			this.target = target;
			this.override = override;
		}

		public MinepieceModAnimationMessage(FriendlyByteBuf buffer) {
			this.animation = buffer.m_130136_(32767);
			this.target = buffer.readInt();
			this.override = buffer.readBoolean();
		}

		public static void buffer(MinepieceModAnimationMessage message, FriendlyByteBuf buffer) {
			buffer.m_130070_(message.animation);
			buffer.writeInt(message.target);
			buffer.writeBoolean(message.override);
		}

		public static void handler(MinepieceModAnimationMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (message.override || !PLAYING.containsKey(message.target))
					PLAYING.put(message.target, message.animation);
			});
			context.setPacketHandled(true);
		}

		public String animation() {
			return animation;
		}

		public int target() {
			return target;
		}

		public boolean override() {
			return override;
		}
	}
}
