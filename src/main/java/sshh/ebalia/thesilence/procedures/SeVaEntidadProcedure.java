/*
 * Returns whether the entity has the MIEDO_SE_VA effect. For a TheSilencePrincipalEntity, it also
 * first queues work that, 1200 ticks later, gives that entity MIEDO_SE_VA for 1 tick.
 */
package sshh.ebalia.thesilence.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

import sshh.ebalia.thesilence.TheSilenceMod;
import sshh.ebalia.thesilence.entity.TheSilencePrincipalEntity;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

public class SeVaEntidadProcedure {
	public static boolean execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return false;
		if (entity instanceof TheSilencePrincipalEntity) {
			// Every call made with a principal entity reaches queueServerWork again, and each call
			// asks for the effect again after its own 1200-tick delay.
			TheSilenceMod.queueServerWork(1200, () -> {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.MIEDO_SE_VA.get(), 1, 1));
			});
		}
		// The result shows the effect as it stands now. The effect queued above lasts only 1 tick,
		// so it can only turn this true for a call made during that tick.
		return (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(TheSilenceModMobEffects.MIEDO_SE_VA.get()));
	}
}
