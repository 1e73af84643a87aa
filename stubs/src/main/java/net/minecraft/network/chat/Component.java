// Stand-in for Minecraft's Component: literal text, or a key read from the namespace's en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;

import standin.Game;

public class Component {
	private final String text;
	private final boolean translatable;

	private Component(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static Component m_237113_(String text) {
		return new Component(text, false);
	}

	public static Component literal(String text) {
		return m_237113_(text);
	}

	public static Component m_237115_(String key) {
		return new Component(key, true);
	}

	public String getString() {
		String[] parts = text.split("\\.");
		// Looks only in the key's second-part namespace; Minecraft searches every loaded language
		// file.
		JsonObject lang = translatable && parts.length > 1 ? Game.json("assets/" + parts[1] + "/lang/en_us.json") : null;
		return lang != null && lang.has(text) ? lang.get(text).getAsString() : text;
	}
}
