// Stand-in for Minecraft's Player: a named living entity that receives messages and has an open menu.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import standin.Game;

public class Player extends LivingEntity {
	public final String name;
	public final Inventory inventory = new Inventory(this);
	public final List<String> messages = new ArrayList<>();
	private final Abilities abilities = new Abilities();
	public AbstractContainerMenu containerMenu;

	public Player(Level level, String name) {
		super(null, level);
		this.name = name;
	}

	public void m_5661_(Component message, boolean actionBar) {
		messages.add(message.getString());
		Game.print("message", name + (actionBar ? " (action bar): " : " (chat): ") + message.getString());
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		m_5661_(message, actionBar);
	}

	public InteractionHand m_7655_() {
		// Always the main hand here, unlike Minecraft, which returns the hand in use.
		return InteractionHand.MAIN_HAND;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public void m_6915_() {
		// Null here, not Minecraft's inventory menu.
		containerMenu = null;
	}

	@Override
	public String toString() {
		return name;
	}
}
