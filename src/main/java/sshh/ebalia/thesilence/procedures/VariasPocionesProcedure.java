/*
 * Applies one randomly chosen mod effect to a living entity, on the server only. A new random
 * source picks a slot from 0 to 14, and the matching branch adds that effect for 10 ticks at
 * amplifier 1, with the ambient flag and particles off.
 */
package sshh.ebalia.thesilence.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

public class VariasPocionesProcedure {
	/**
	 * Exactly one branch matches, because the slot is a single whole number, and each of the 15
	 * slots has a 1-in-15 chance. On the client, or for an entity that is not a LivingEntity, the
	 * roll still happens but no effect is added.
	 */
	public static void execute(Entity entity) {
		// A null entity returns before any roll is made.
		if (entity == null)
			return;
		double SelectorPociones = 0;
		// Mth.nextInt includes both bounds, so 14 can be chosen. The int result is stored in a
		// double, which holds it exactly, so the == tests below are reliable.
		SelectorPociones = Mth.nextInt(RandomSource.create(), 0, 14);
		// Slots 0 to 5 map to SUSTO_SILENCE and then SUSTO_SILENCE_2 through SUSTO_SILENCE_6, so
		// each suffix is one above its slot number.
		if (SelectorPociones == 0) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 1) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_2.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 2) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_3.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 3) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_4.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 4) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_5.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 5) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_6.get(), 10, 1, false, false));
		}
		// Slot 6 gives MIEDO_SE_VA rather than a numbered SUSTO_SILENCE effect. Slots 7 to 14 then
		// match their numbered effects directly.
		if (SelectorPociones == 6) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.MIEDO_SE_VA.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 7) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_7.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 8) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_8.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 9) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_9.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 10) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_10.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 11) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_11.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 12) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_12.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 13) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_13.get(), 10, 1, false, false));
		}
		if (SelectorPociones == 14) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE_14.get(), 10, 1, false, false));
		}
	}
}
