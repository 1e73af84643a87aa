// Stand-in for Minecraft's Block: its one state, and the item form a block item gives it.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	public final BlockState state = new BlockState(this);
	public Item item;

	public Block(BlockBehaviour.Properties properties) {
	}

	@Override
	public Item m_5456_() {
		// Null here; Minecraft gives air.
		return item;
	}
}
