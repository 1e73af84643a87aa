/*
 * Registers the single menu type used by the world-start screen.
 */
package sshh.ebalia.thesilence.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import sshh.ebalia.thesilence.world.inventory.AliniciarmundoVerMenu;

public class TheSilenceModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "the_silence");
	/**
	 * IForgeMenuType.create uses the buffer constructor, so the client's copy reads the block
	 * position that NetworkHooks.openScreen sends.
	 */
	public static final RegistryObject<MenuType<AliniciarmundoVerMenu>> ALINICIARMUNDO_VER = REGISTRY.register("aliniciarmundo_ver", () -> IForgeMenuType.create(AliniciarmundoVerMenu::new));
}
