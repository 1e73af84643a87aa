// Stand-in for Minecraft's Registries: the registry keys the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;

public class Registries {
	private static final ResourceKey<Registry<Registry<?>>> ROOT = ResourceKey.m_135785_(null, new ResourceLocation("root"));
	public static final ResourceKey<Registry<Level>> f_256858_ = key("dimension");
	public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = key("creative_mode_tab");

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<Registry<T>> key(String name) {
		return (ResourceKey<Registry<T>>) (ResourceKey<?>) ResourceKey.m_135785_(ROOT, new ResourceLocation(name));
	}
}
