/*
 * A projectile built on AbstractArrow that can be spawned from a packet; it has no attribute
 * builder, and the test expects its type to carry none.
 */
package sshh.ebalia.thesilence.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import sshh.ebalia.thesilence.init.TheSilenceModEntities;

public class BloqueProyectorEntity extends AbstractArrow {
	/**
	 * The packet's contents are unused; the type always comes from BLOQUE_PROYECTOR.
	 */
	public BloqueProyectorEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheSilenceModEntities.BLOQUE_PROYECTOR.get(), world);
	}

	public BloqueProyectorEntity(EntityType<? extends BloqueProyectorEntity> type, Level world) {
		super(type, world);
	}
}
