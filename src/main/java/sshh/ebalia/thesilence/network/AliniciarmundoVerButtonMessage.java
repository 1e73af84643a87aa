/*
 * A packet that carries a button index and a block position from the world-start screen. It
 * registers itself on TheSilenceMod's channel during common setup; when it arrives, handler queues
 * handleButtonAction on the game thread with the context's sender.
 */
package sshh.ebalia.thesilence.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

import sshh.ebalia.thesilence.TheSilenceMod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AliniciarmundoVerButtonMessage {
	/**
	 * The field order here is the wire order: buttonID, then x, y and z.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decoder: reads the four ints in exactly the order buffer() writes them; reordering one side
	 * alone scrambles the fields.
	 */
	public AliniciarmundoVerButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AliniciarmundoVerButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AliniciarmundoVerButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(AliniciarmundoVerButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action runs later on the game thread through enqueueWork, while setPacketHandled
		// marks the packet as consumed right away.
		context.enqueueWork(() -> handleButtonAction(context.getSender(), message.buttonID, message.x, message.y, message.z));
		context.setPacketHandled(true);
	}

	/**
	 * Button 0 is Play: it closes the player's container on the side that calls it.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Any id other than 0 is ignored.
		if (buttonID == 0)
			entity.m_6915_();
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Called once during common setup; this message's channel id is whatever
		// addNetworkMessage's counter holds at that moment.
		TheSilenceMod.addNetworkMessage(AliniciarmundoVerButtonMessage.class, AliniciarmundoVerButtonMessage::buffer, AliniciarmundoVerButtonMessage::new, AliniciarmundoVerButtonMessage::handler);
	}
}
