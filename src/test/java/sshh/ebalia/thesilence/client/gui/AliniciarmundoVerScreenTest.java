/*
 * Checks that joining a Game opens AliniciarmundoVerScreen over its menu and draws two textures
 * and two strings. It then checks that the Play button closes both the menu and the screen, and
 * that the Escape key does the same on a second Game.
 */
package sshh.ebalia.thesilence.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

import sshh.ebalia.thesilence.world.inventory.AliniciarmundoVerMenu;

import standin.Game;

class AliniciarmundoVerScreenTest {
	@Test
	void joiningOpensTheScreenThatPlayAndEscapeClose() {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		AliniciarmundoVerScreen screen = (AliniciarmundoVerScreen) game.client.screen;
		assertTrue(player.containerMenu instanceof AliniciarmundoVerMenu);
		assertEquals(List.of(0, 64, 0), List.of(screen.menu.x, screen.menu.y, screen.menu.z));
		GuiGraphics graphics = game.render();
		assertEquals(List.of(new ResourceLocation("the_silence:textures/screens/aliniciarmundo_ver.png"), new ResourceLocation("the_silence:textures/screens/gui2.png")), graphics.textures);
		assertEquals(List.of("Play", "Esc to exit, Play to go on"), graphics.strings);
		Button play = (Button) AliniciarmundoVerMenu.guistate.get("button:button_play");
		// Worked value: (480 − 255) / 2 + 109 = 112 + 109 = 221, with 480 the width setScreen
		// passes to every screen here and integer division dropping the half.
		assertEquals((480 - 255) / 2 + 109, play.x);
		play.onPress();
		assertNull(player.containerMenu);
		assertNull(game.client.screen);

		game = new Game();
		player = game.join("Dev");
		// 256 is the GLFW key code for Escape.
		game.pressKey(256);
		assertNull(player.containerMenu);
		assertNull(game.client.screen);
	}
}
