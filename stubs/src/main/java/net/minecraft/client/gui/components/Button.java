// Stand-in for Minecraft's Button: a labelled widget that can be pressed.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
	public final Component message;
	private final OnPress onPress;
	public int x, y;

	private Button(Component message, OnPress onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	public static Builder m_253074_(Component message, OnPress onPress) {
		return new Builder(new Button(message, onPress));
	}

	public void onPress() {
		onPress.m_93750_(this);
	}

	public interface OnPress {
		void m_93750_(Button button);
	}

	public static class Builder {
		private final Button button;

		private Builder(Button button) {
			this.button = button;
		}

		/**
		 * Width and height are ignored in this stub; Minecraft's Button keeps them as its size.
		 */
		public Builder m_252987_(int x, int y, int width, int height) {
			button.x = x;
			button.y = y;
			return this;
		}

		public Button m_253136_() {
			return button;
		}
	}
}
