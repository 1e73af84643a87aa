/*
 * Shared helpers for the procedure tests: tickUntil advances a Game one tick at a time and checks
 * its condition after each tick, failing the test if the limit runs out, and assertOneScare checks
 * an entity against the fifteen effects in SCARES.
 */
package sshh.ebalia.thesilence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.RegistryObject;

import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

import standin.Game;

/**
 * Test helpers over the stand-in game.
 */
public class World {
	/**
	 * Checks only after ticking, so a condition already true still costs one tick; the game is
	 * left at the first tick where it holds, and a maxTicks of 0 or less fails without ticking.
	 */
	public static void tickUntil(Game game, BooleanSupplier done, int maxTicks) {
		for (int i = 0; i < maxTicks; i++) {
			game.tick();
			if (done.getAsBoolean())
				return;
		}
		fail("not reached in " + maxTicks + " ticks");
	}

	/**
	 * The random scare: exactly one of its fifteen effects, for 10 ticks.
	 */
	public static void assertOneScare(LivingEntity entity) {
		// Matches by identity on each entry's resolved effect, so other effects on the entity are
		// ignored and only scare effects are counted.
		List<MobEffectInstance> scares = entity.m_21220_().stream().filter(e -> SCARES.stream().anyMatch(s -> s.get() == e.effect)).toList();
		assertEquals(1, scares.size(), "scare effects");
		assertEquals(10, scares.get(0).duration);
	}

	private static final List<RegistryObject<?>> SCARES = List.of(TheSilenceModMobEffects.SUSTO_SILENCE, TheSilenceModMobEffects.SUSTO_SILENCE_2, TheSilenceModMobEffects.SUSTO_SILENCE_3, TheSilenceModMobEffects.SUSTO_SILENCE_4,
			TheSilenceModMobEffects.SUSTO_SILENCE_5, TheSilenceModMobEffects.SUSTO_SILENCE_6, TheSilenceModMobEffects.MIEDO_SE_VA, TheSilenceModMobEffects.SUSTO_SILENCE_7, TheSilenceModMobEffects.SUSTO_SILENCE_8,
			TheSilenceModMobEffects.SUSTO_SILENCE_9, TheSilenceModMobEffects.SUSTO_SILENCE_10, TheSilenceModMobEffects.SUSTO_SILENCE_11, TheSilenceModMobEffects.SUSTO_SILENCE_12, TheSilenceModMobEffects.SUSTO_SILENCE_13,
			TheSilenceModMobEffects.SUSTO_SILENCE_14);
}
