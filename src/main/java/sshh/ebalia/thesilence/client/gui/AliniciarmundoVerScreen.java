/*
 * Client-side screen for an AliniciarmundoVerMenu container. At construction it copies the menu's
 * world, coordinates and player, and it fixes the panel size. It draws two textures as the
 * background and one translated label, and it adds a single button. Pressing the button sends an
 * AliniciarmundoVerButtonMessage with id 0 and the stored coordinates through the mod's packet
 * handler. It also runs the same message's handleButtonAction locally. The button is stored in the
 * menu's static guistate map under "button:button_play".
 */
package sshh.ebalia.thesilence.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import sshh.ebalia.thesilence.TheSilenceMod;
import sshh.ebalia.thesilence.network.AliniciarmundoVerButtonMessage;
import sshh.ebalia.thesilence.world.inventory.AliniciarmundoVerMenu;

public class AliniciarmundoVerScreen extends AbstractContainerScreen<AliniciarmundoVerMenu> {
	/**
	 * This is the same map object as the menu's static guistate, so every screen and menu instance
	 * shares it, and nothing in this class removes entries from it.
	 */
	private final static HashMap<String, Object> guistate = AliniciarmundoVerMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_play;

	public AliniciarmundoVerScreen(AliniciarmundoVerMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The panel is fixed at 255 by 198, and m_7286_ passes these same values as the texture
		// size, so the main image is drawn at one pixel per texel.
		this.f_97726_ = 255;
		this.f_97727_ = 198;
	}

	private static final ResourceLocation texture = new ResourceLocation("the_silence:textures/screens/aliniciarmundo_ver.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();

		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The second texture is 280 by 208 and is offset 10 left and 3 up, so it passes the panel
		// by 15 on the right (280-10-255) and by 7 at the bottom (208-3-198). Because it is drawn
		// after the first texture, it lies on top of it.
		guiGraphics.m_280163_(new ResourceLocation("the_silence:textures/screens/gui2.png"), this.f_97735_ - 10, this.f_97736_ - 3, 0, 0, 280, 208, 280, 208);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Key code 256 is handled before the superclass sees it: m_6915_ is called on f_91074_ and
		// true is returned, so the default handling is skipped for that key only.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The label sits at the fixed offset (194, 184). Unlike the button, it is not shifted by
		// f_97735_ or f_97736_ here.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_silence.aliniciarmundo_ver.label_esc_to_exit"), 194, 184, -12829636, false);
	}

	@Override
	public void m_7379_() {
		super.m_7379_();
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The button is rebuilt each time m_7856_ runs. Its position is taken from f_97735_ and
		// f_97736_ at that moment, at offset (109, 161) with size 46 by 20, so its bottom edge is
		// at 181, 17 above the panel's 198.
		button_play = Button.m_253074_(Component.m_237115_("gui.the_silence.aliniciarmundo_ver.button_play"), e -> {
			// The packet and the local call use the same id 0 and the same coordinates, so
			// changing one without the other makes client and server act differently.
			TheSilenceMod.PACKET_HANDLER.sendToServer(new AliniciarmundoVerButtonMessage(0, x, y, z));
			AliniciarmundoVerButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 109, this.f_97736_ + 161, 46, 20).m_253136_();
		// This replaces any earlier entry under the same key, so the map holds the button from the
		// most recent m_7856_ call.
		guistate.put("button:button_play", button_play);
		this.m_142416_(button_play);
	}
}
