// Stand-in for Minecraft's AbstractContainerMenu: a menu of a type, with its container id.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
	public final MenuType<?> type;
	public final int containerId;

	protected AbstractContainerMenu(MenuType<?> type, int containerId) {
		this.type = type;
		this.containerId = containerId;
	}
}
