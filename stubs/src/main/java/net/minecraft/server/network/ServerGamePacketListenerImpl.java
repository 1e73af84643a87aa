// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; packets sent are recorded.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

import standin.Game;

public class ServerGamePacketListenerImpl {
	private final ServerPlayer player;
	public final List<Packet> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public void m_9829_(Packet packet) {
		// No client receives it here, unlike Minecraft's network send.
		sent.add(packet);
		Game.print("packet", player + " <- " + packet.getClass().getSimpleName());
	}
}
