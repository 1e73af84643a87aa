// Stand-in for Minecraft's Blocks: air, and the doors, trapdoors and beds the mod's procedures test for.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	/**
	 * A plain Block here, unlike Minecraft, whose air is an AirBlock.
	 */
	public static final Block AIR = new Block(BlockBehaviour.Properties.m_284310_());
	/**
	 * Each entry from here down is also a plain Block with no behaviour of its own, whatever class
	 * Minecraft gives that block.
	 */
	public static final Block f_50017_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50018_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50019_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50020_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50021_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50022_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50023_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50024_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50025_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50026_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50027_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50028_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50029_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50066_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50067_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50068_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50154_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50166_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50216_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50217_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50218_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50219_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50220_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50221_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50376_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50484_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50485_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50486_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50487_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50488_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50663_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50664_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50671_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_50672_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_220842_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_220853_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_244549_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_244648_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_271169_ = new Block(BlockBehaviour.Properties.m_284310_());
	public static final Block f_271350_ = new Block(BlockBehaviour.Properties.m_284310_());
}
