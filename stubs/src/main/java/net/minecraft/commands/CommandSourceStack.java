// Stand-in for Minecraft's CommandSourceStack: who runs a command, from where.
package net.minecraft.commands;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	@Nullable
	final Entity entity;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, @Nullable Entity entity) {
		this.entity = entity;
	}

	/**
	 * Returns itself here; Minecraft returns a copy with its output silenced.
	 */
	public CommandSourceStack m_81324_() {
		return this;
	}

	public CommandSourceStack withSuppressedOutput() {
		return m_81324_();
	}
}
