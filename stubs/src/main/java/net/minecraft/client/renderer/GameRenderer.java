// Stand-in for Minecraft's GameRenderer: records the post shader last loaded; the host prints it when a tick ends on another one.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class GameRenderer {
	public ResourceLocation shader;

	public void m_109128_(ResourceLocation shader) {
		this.shader = shader;
	}
}
