// Stand-in for Minecraft's CompoundTag: named values; an absent key reads 0 or false.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> tags = new HashMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public double m_128459_(String key) {
		// A boolean reads 0 here; Minecraft reads any number tag, so true gives 1.
		return tags.get(key) instanceof Double d ? d : 0;
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean m_128471_(String key) {
		return tags.get(key) instanceof Boolean b && b;
	}

	public void putDouble(String key, double value) {
		m_128347_(key, value);
	}

	public double getDouble(String key) {
		return m_128459_(key);
	}

	public void putBoolean(String key, boolean value) {
		m_128379_(key, value);
	}

	public boolean getBoolean(String key) {
		return m_128471_(key);
	}
}
