/*
 * On every player login, opens the AliniciarmundoVer menu for that player through NetworkHooks,
 * passing the player's position as a BlockPos. The same position reaches the server-side menu
 * through a buffer built here and the client-side menu through the buffer openScreen sends, so
 * both sides build AliniciarmundoVerMenu through its buffer constructor.
 */
package sshh.ebalia.thesilence.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;

import sshh.ebalia.thesilence.world.inventory.AliniciarmundoVerMenu;

/**
 * Opens the world-start screen for a player who logs in, at the player's block position.
 */
@Mod.EventBusSubscriber
public class AlIniciarMundoProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(double x, double y, double z, Entity entity) {
		// Only a ServerPlayer can have a screen opened this way; any other entity is ignored.
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.m_274561_(x, y, z);
			// Passing _bpos makes openScreen write that position into the data it sends for the
			// client's menu.
			NetworkHooks.openScreen(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("AliniciarmundoVer");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu gets a fresh buffer that holds only _bpos, matching
					// what the menu's constructor reads back.
					return new AliniciarmundoVerMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
