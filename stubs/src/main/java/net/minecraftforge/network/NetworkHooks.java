// Stand-in for Forge's NetworkHooks.openScreen: the menu is made on the server, then on the client with its screen.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
	private static int containerId;

	public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
		// One static counter for every player, never wrapped; Forge uses the player's own counter,
		// cycling 1 to 100.
		int id = ++containerId;
		AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.inventory, player);
		player.containerMenu = menu;
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		local.containerMenu = menu.type.factory.create(id, local.inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
		Minecraft.m_91087_().setScreen(MenuScreens.create(menu.type, local.containerMenu, local.inventory, containerSupplier.m_5446_()));
	}
}
