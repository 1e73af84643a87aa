// Stand-in for Minecraft's Commands: each command given is recorded and printed, not carried out; @s names the source's entity.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import standin.Game;

public class Commands {
	public final List<String> performed = new ArrayList<>();

	public void m_230957_(CommandSourceStack source, String command) {
		if (source.entity != null)
			command = command.replace("@s", source.entity.toString());
		performed.add(command);
		Game.print("command", command);
	}

	public void performPrefixedCommand(CommandSourceStack source, String command) {
		m_230957_(source, command);
	}
}
