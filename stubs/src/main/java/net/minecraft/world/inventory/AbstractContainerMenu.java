// Stand-in for Minecraft's AbstractContainerMenu: a menu of a type.
package net.minecraft.world.inventory;

public class AbstractContainerMenu {
	public final MenuType<?> type;

	protected AbstractContainerMenu(MenuType<?> type, int containerId) {
		this.type = type;
	}
}
