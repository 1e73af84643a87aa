/*
 * Spawns the principal entity at (0, 64, 0) and pins the timing of its MIEDO_SE_VA effect: absent
 * after 1199 ticks, present at tick 1200 while the entity still stands, and the entity removed one
 * tick later.
 */
package sshh.ebalia.thesilence.entity;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

import standin.Game;

class TheSilencePrincipalEntityTest {
	@Test
	void thePrincipalGetsItsFearAfter1200TicksAndGoesAway() {
		Game game = new Game();
		ServerLevel level = game.server.m_129880_(Level.f_46428_);
		TheSilencePrincipalEntity principal = TheSilenceModEntities.THE_SILENCE_PRINCIPAL.get().m_262496_(level, new BlockPos(0, 64, 0), MobSpawnType.MOB_SUMMONED);
		// Stops one short of 1200 so that the next single tick shows the exact tick the effect
		// arrives.
		game.tick(1199);
		assertFalse(principal.m_21023_(TheSilenceModMobEffects.MIEDO_SE_VA.get()));
		game.tick();
		assertTrue(principal.m_21023_(TheSilenceModMobEffects.MIEDO_SE_VA.get()) && level.entities.contains(principal));
		game.tick();
		assertFalse(level.entities.contains(principal));
	}
}
