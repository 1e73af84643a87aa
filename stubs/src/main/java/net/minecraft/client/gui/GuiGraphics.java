// Stand-in for Minecraft's GuiGraphics: records each texture drawn and each string.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import standin.Game;

public class GuiGraphics {
	public final List<ResourceLocation> textures = new ArrayList<>();
	public final List<String> strings = new ArrayList<>();

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Records the texture and draws nothing, unlike Minecraft's GuiGraphics, which draws it.
		textures.add(texture);
		if (!Game.exists("assets/" + texture.getNamespace() + "/" + texture.m_135815_()))
			Game.print("warning", "texture " + texture + " is missing");
	}

	public void m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		strings.add(text.getString());
	}
}
