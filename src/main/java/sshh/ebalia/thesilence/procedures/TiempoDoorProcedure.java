package sshh.ebalia.thesilence.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import sshh.ebalia.thesilence.TheSilenceMod;
import sshh.ebalia.thesilence.entity.TheSilenceDoorEntity;

/**
 * The door scare's time: 60 ticks after it, the door entity spawned 14 blocks along +X goes away.
 */
public class TiempoDoorProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// With no entity, nothing is queued.
		if (entity == null)
			return;
		// The lambda holds the entity and reads its position when it runs 60 ticks later, not now.
		TheSilenceMod.queueServerWork(60, () -> {
			for (TheSilenceDoorEntity entityiterator : world.m_6443_(TheSilenceDoorEntity.class, AABB.m_165882_(new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), 40, 40, 40), e -> true))
				entityiterator.m_146870_();
		});
	}
}
