// Stand-in for Forge's SimpleChannel: send encodes a message and queues it; the host delivers it when it runs the client's tasks.
package net.minecraftforge.network.simple;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
	/** A sent packet: its target, and its delivery to that player's client connection. */
	public record Packet(ServerPlayer target, Consumer<Connection> delivery) {
	}

	public static final Queue<Packet> PENDING = new ArrayDeque<>();

	private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
	}

	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		// Ignores index, which Forge writes as the packet's discriminator.
		messages.put(type, new Message<>(encoder, decoder, handler));
	}

	@SuppressWarnings("unchecked")
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		Message<M> type = (Message<M>) messages.get(message.getClass());
		if (type == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass());
		FriendlyByteBuf buffer = new FriendlyByteBuf();
		type.encoder.accept(message, buffer);
		// Queued rather than sent; Forge writes it to the player's connection at once.
		PENDING.add(new Packet(target.player(), connection -> {
			NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, connection);
			type.handler.accept(type.decoder.apply(buffer), () -> context);
		}));
	}
}
