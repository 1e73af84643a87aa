// Stand-in for Minecraft's Minecraft: the single-player client, with its renderer, local player and open screen.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

import standin.Game;

public class Minecraft {
	private static Minecraft instance;
	public final GameRenderer f_91063_ = new GameRenderer();
	public LocalPlayer f_91074_;
	public Screen screen;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	public void setScreen(@Nullable Screen screen) {
		this.screen = screen;
		if (screen != null) {
			// Always 480 by 270 in this stub; Minecraft sizes the screen from its window.
			screen.init(this, 480, 270);
			Game.print("screen", screen.getClass().getSimpleName() + " opened");
		} else
			Game.print("screen", "closed");
	}
}
