// Stand-in for Minecraft's Holder: tells whether the held entry has an id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Holder<T> {
	boolean m_203373_(ResourceLocation id);

	default boolean is(ResourceLocation id) {
		return m_203373_(id);
	}
}
