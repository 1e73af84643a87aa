/*
 * Runs on the client only: during client setup it binds the ALINICIARMUNDO_VER menu type to
 * AliniciarmundoVerScreen, so that screen opens for that menu.
 */
package sshh.ebalia.thesilence.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import sshh.ebalia.thesilence.client.gui.AliniciarmundoVerScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheSilenceModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork moves the binding onto the main thread, because setup handlers may run in
		// parallel.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(TheSilenceModMenus.ALINICIARMUNDO_VER.get(), AliniciarmundoVerScreen::new);
		});
	}
}
