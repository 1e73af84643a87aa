// Stand-in for Minecraft's Screen: sized and initialised when opened; renders its buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
	public final List<Button> widgets = new ArrayList<>();
	public Minecraft f_96541_;
	public Font f_96547_;
	public int width, height;

	protected Screen(Component title) {
	}

	public void init(Minecraft minecraft, int width, int height) {
		this.f_96541_ = minecraft;
		this.f_96547_ = new Font();
		this.width = width;
		this.height = height;
		widgets.clear();
		m_7856_();
	}

	protected void m_7856_() {
	}

	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Button button : widgets)
			guiGraphics.m_280614_(f_96547_, button.message, button.x, button.y, -1, true);
	}

	public void m_280273_(GuiGraphics guiGraphics) {
	}

	/**
	 * Returns false for every key in this stub; Minecraft's Screen closes itself on Escape here.
	 */
	public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	public void m_7379_() {
		f_96541_.setScreen(null);
	}

	protected <T extends Button> T m_142416_(T widget) {
		widgets.add(widget);
		return widget;
	}
}
