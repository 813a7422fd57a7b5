// Stand-in for Forge's SimpleChannel (not rebuilt here): a message is encoded, decoded and handled in this process.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** Stand-in: the server-side player of this process's client, the sender of what it sends to the server. */
    public static Supplier<ServerPlayer> localPlayer = () -> null;

    private record Codec<M>(int id, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> codecs = new LinkedHashMap<>();
    private final Map<Integer, Codec<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byId.containsKey(index))
            throw new IllegalArgumentException("Duplicate message id " + index + " on channel " + name);
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        codecs.put(type, codec);
        byId.put(index, codec);
    }

    public <M> void sendToServer(M message) {
        // The sender is localPlayer's current value; Forge takes it from the connection.
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, localPlayer.get()));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored and the handler runs at once on this thread, whereas Forge sends
        // the bytes to the chosen clients.
        deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    /** Encodes the message with its id, decodes it from the bytes alone, and runs its handler. */
    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Codec<M> codec = (Codec<M>) codecs.get(message.getClass());
        if (codec == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.writeByte(codec.id());
        codec.encoder().accept(message, buffer);
        Codec<M> read = (Codec<M>) byId.get((int) buffer.readByte());
        M decoded = read.decoder().apply(buffer);
        read.handler().accept(decoded, () -> context);
    }
}
