/*
 * Declares three plain Block entries under the_silence, each built from
 * BlockBehaviour.Properties.m_284310_(); TheSilenceModItems gives each one an item.
 */
package sshh.ebalia.thesilence.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheSilenceModBlocks {
	/**
	 * Entries get their blocks only after TheSilenceMod attaches this register to the mod bus and
	 * registration runs; get() called before that has no block to return.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "the_silence");
	public static final RegistryObject<Block> TELE = REGISTRY.register("tele", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> BLOQUE_SONRISA = REGISTRY.register("bloque_sonrisa", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> SAD_SATAN = REGISTRY.register("sad_satan", () -> new Block(BlockBehaviour.Properties.m_284310_()));
}
