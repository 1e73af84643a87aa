/*
 * Registers the mod's items: a BlockItem for each block in TheSilenceModBlocks, spawn eggs for two
 * entity types, and three plain items. Block items and eggs refer to other registers only through
 * RegistryObjects whose values are read inside the suppliers, so the referenced blocks and entity
 * types exist by the time the items are built.
 */
package sshh.ebalia.thesilence.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheSilenceModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "the_silence");
	/**
	 * block() reads only the RegistryObject's id while the class loads; block.get() waits inside
	 * the supplier until item registration.
	 */
	public static final RegistryObject<Item> TELE = block(TheSilenceModBlocks.TELE);
	public static final RegistryObject<Item> BLOQUE_SONRISA = block(TheSilenceModBlocks.BLOQUE_SONRISA);
	public static final RegistryObject<Item> SAD_SATAN = block(TheSilenceModBlocks.SAD_SATAN);
	/**
	 * The egg receives the RegistryObject itself rather than its value, so the entity type is
	 * resolved later; both eggs pass the same -1 arguments.
	 */
	public static final RegistryObject<Item> THE_SILENCE_PRINCIPAL_SPAWN_EGG = REGISTRY.register("the_silence_principal_spawn_egg", () -> new ForgeSpawnEggItem(TheSilenceModEntities.THE_SILENCE_PRINCIPAL, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> LA_COSA_REAL_SPAWN_EGG = REGISTRY.register("la_cosa_real_spawn_egg", () -> new ForgeSpawnEggItem(TheSilenceModEntities.LA_COSA_REAL, -1, -1, new Item.Properties()));
	/**
	 * Plain items with default Item.Properties and no behaviour of their own.
	 */
	public static final RegistryObject<Item> FLASHLIGHTOFF = REGISTRY.register("flashlightoff", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> TAPE_MONSTER = REGISTRY.register("tape_monster", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> TAPE_ECOS_PASADOS = REGISTRY.register("tape_ecos_pasados", () -> new Item(new Item.Properties()));

	/**
	 * The block item takes its block's id, so the block's item form resolves to it.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
