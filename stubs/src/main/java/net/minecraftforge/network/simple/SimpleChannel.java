// Stand-in for Forge's SimpleChannel: a message sent to the server is encoded, decoded and handled there.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
	public final Map<Class<?>, Integer> messages = new HashMap<>();
	private final Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> encoders = new HashMap<>();
	private final Map<Class<?>, Function<FriendlyByteBuf, ?>> decoders = new HashMap<>();
	private final Map<Class<?>, BiConsumer<Object, Supplier<NetworkEvent.Context>>> handlers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		messages.put(messageType, index);
		encoders.put(messageType, (BiConsumer<Object, FriendlyByteBuf>) encoder);
		decoders.put(messageType, decoder);
		handlers.put(messageType, (BiConsumer<Object, Supplier<NetworkEvent.Context>>) (BiConsumer<?, ?>) messageConsumer);
	}

	/**
	 * Unlike Forge, the message is encoded, decoded and handled at once on the calling thread; the
	 * sender is the local player's server player.
	 */
	public <MSG> void sendToServer(MSG message) {
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		encoders.get(message.getClass()).accept(message, buffer);
		Object received = decoders.get(message.getClass()).apply(buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_.serverPlayer);
		handlers.get(message.getClass()).accept(received, () -> context);
	}
}
