/*
 * Schedules the removal of every TheSilenceEntity and LaCosaRealEntity inside a box around the
 * given entity, 60 server ticks after the call.
 */
package sshh.ebalia.thesilence.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import sshh.ebalia.thesilence.TheSilenceMod;
import sshh.ebalia.thesilence.entity.LaCosaRealEntity;
import sshh.ebalia.thesilence.entity.TheSilenceEntity;

/**
 * The bed scare's time: 60 ticks after it, the entities spawned 17 and 10 blocks along +X go away.
 */
public class TiempoEntidadProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity schedules nothing.
		if (entity == null)
			return;
		TheSilenceMod.queueServerWork(60, () -> {
			// The box is built when the action runs, from where the entity is at that point, not
			// where it was when queued; both searches share it.
			AABB _box = AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 40, 40, 40);
			for (TheSilenceEntity entityiterator : world.m_6443_(TheSilenceEntity.class, _box, e -> true))
				entityiterator.m_146870_();
			for (LaCosaRealEntity entityiterator : world.m_6443_(LaCosaRealEntity.class, _box, e -> true))
				entityiterator.m_146870_();
		});
	}
}
