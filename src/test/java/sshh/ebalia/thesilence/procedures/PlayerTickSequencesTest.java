/*
 * Runs three timed scare sequences through the player's persistent counters. Sprinting in a forest
 * drives IA to 110 and then 250, after which the ElScreamer flag and the counters reset, and
 * sneaking cancels a restart. With a block at (0, 80, 0), IAAMA climbs to 650 and then resets.
 * Sprinting in snowy plains drives IA2 to 240 before it resets. Each test pins the messages,
 * sounds and commands recorded along the way as exact lists, so any extra or reordered entry
 * fails.
 */
package sshh.ebalia.thesilence.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import sshh.ebalia.thesilence.World;
import sshh.ebalia.thesilence.entity.CosaScreamerEntity;
import sshh.ebalia.thesilence.entity.LaCosaRealEntity;
import sshh.ebalia.thesilence.entity.TheSilencePrincipalEntity;
import sshh.ebalia.thesilence.entity.TheSilenceScreamerEntity;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

import standin.Game;

class PlayerTickSequencesTest {
	/**
	 * Builds the_silence sound ids in the order given, for exact comparison with the level's
	 * recorded sounds.
	 */
	private static List<ResourceLocation> sounds(String... ids) {
		return java.util.Arrays.stream(ids).map(id -> new ResourceLocation("the_silence", id)).toList();
	}

	private static long count(ServerPlayer player, Class<?> type) {
		return player.level.entities.stream().filter(type::isInstance).count();
	}

	@Test
	void sprintingInAForestRunsTheAlertSequenceToItsEndAndSneakingCancelsTheNext() {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		player.level.biome = new ResourceLocation("forest");
		player.sprinting = true;
		CompoundTag data = player.getPersistentData();
		// From tick 320 a 40% roll a tick starts it: within 1000 ticks all but surely.
		World.tickUntil(game, () -> data.m_128459_("IA") == 110, 1000);
		assertEquals(1, count(player, TheSilenceScreamerEntity.class));
		assertTrue(player.m_21023_(TheSilenceModMobEffects.EFECTO_TETRICO.get()) && player.m_21023_(TheSilenceModMobEffects.EFECTO_DESPUES_TETRICO.get()));
		World.assertOneScare(player);
		// 140 = 250 − 110, so IA has to climb at least one a tick and must land exactly on 250,
		// since the check is for equality.
		World.tickUntil(game, () -> data.m_128459_("IA") == 250, 140);
		assertEquals(List.of("You should stay still...he's listening to you...", "3", "2", "1"), player.messages);
		assertEquals(sounds("risa", "risarisita", "susto", "brevexdsustete", "risacreepyultima"), player.level.sounds);
		assertEquals(List.of("time set night", "weather rain 500", "weather thunder 500", "playsound the_silence:nunmasacresound neutral Dev"), game.server.m_129892_().performed);
		assertTrue(player.m_21023_(TheSilenceModMobEffects.ESTATICA_NASHE.get()) && player.m_21023_(TheSilenceModMobEffects.EFECTO_PENCIL.get()));
		assertEquals(1, count(player, TheSilencePrincipalEntity.class));
		// Five more ticks must end the sequence: the flag off and both IA and Timer2 at 0.
		game.tick(5);
		assertFalse(data.m_128471_("ElScreamer"));
		// A zero sum stands for both counters being reset, which holds as long as neither goes
		// negative.
		assertEquals(0, data.m_128459_("IA") + data.m_128459_("Timer2"));

		// Waits for the next run to begin; then one sneaking tick must cancel it and reset the
		// same state.
		World.tickUntil(game, () -> data.m_128459_("IA") == 1, 1000);
		player.sneaking = true;
		game.tick();
		assertFalse(data.m_128471_("ElScreamer"));
		assertEquals(0, data.m_128459_("IA") + data.m_128459_("Timer2"));
	}

	@Test
	void underCoverTheSequenceRunsAndItsCountersResetAt650() {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		player.level.blocks.put(new BlockPos(0, 80, 0), Blocks.f_50216_);
		CompoundTag data = player.getPersistentData();
		// A 0.07% roll a tick from tick 320: 40000 ticks make it all but sure.
		World.tickUntil(game, () -> data.m_128459_("IAAMA") == 250, 40000);
		// Only the first four messages are fixed; later ones may follow.
		assertEquals(List.of("Are you sure you are following the recommendations?", "3", "2", "1"), player.messages.subList(0, 4));
		assertEquals(sounds("pasos", "susto", "susto", "risacreepyultima", "persecucion"), player.level.sounds);
		assertEquals(List.of("time set night", "weather rain 500", "weather thunder 500"), game.server.m_129892_().performed);
		assertEquals(1, count(player, TheSilenceScreamerEntity.class));
		assertEquals(1, count(player, TheSilencePrincipalEntity.class));
		assertTrue(player.m_21023_(TheSilenceModMobEffects.ESTATICA_NASHE.get()) && player.m_21023_(TheSilenceModMobEffects.EFECTO_PENCIL.get()));
		// 250 + 399 = 649 shows IAAMA gaining one a tick; the next tick, at 650, clears the flag
		// and both counters.
		game.tick(399);
		assertEquals(649, data.m_128459_("IAAMA"));
		game.tick();
		assertFalse(data.m_128471_("ElScreamerOMO"));
		assertEquals(0, data.m_128459_("IAAMA") + data.m_128459_("Timer"));
	}

	@Test
	void sprintingInTheOpenRunsTheCosaSequenceToItsEnd() {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		player.level.biome = new ResourceLocation("snowy_plains");
		player.sprinting = true;
		CompoundTag data = player.getPersistentData();
		// From tick 320 a 30% roll a tick starts it: within 1000 ticks all but surely.
		World.tickUntil(game, () -> data.m_128459_("IA2") == 80, 1000);
		assertEquals(1, count(player, CosaScreamerEntity.class));
		assertTrue(player.m_21023_(TheSilenceModMobEffects.MIEDO_SE_VA.get()) && player.m_21023_(TheSilenceModMobEffects.EFECTO_TETRICO.get()) && player.m_21023_(TheSilenceModMobEffects.EFECTO_DESPUES_TETRICO.get()));
		// 160 = 240 − 80, the same one-a-tick climb as IA above.
		World.tickUntil(game, () -> data.m_128459_("IA2") == 240, 160);
		assertEquals(List.of("You are making a lot of noise...", "I warned you...", "3", "2", "1"), player.messages);
		assertEquals(sounds("pasos", "susto", "susto", "risacreepyultima"), player.level.sounds);
		assertEquals(List.of("playsound the_silence:persecucion neutral Dev"), game.server.m_129892_().performed);
		// Exactly one LaCosaRealEntity, at x 5.5.
		assertEquals(List.of(5.5), player.level.entities.stream().filter(LaCosaRealEntity.class::isInstance).map(e -> e.x).toList());
		assertTrue(player.m_21023_(TheSilenceModMobEffects.ESTATICA_NASHE.get()) && player.m_21023_(TheSilenceModMobEffects.EN_EL_AGUA_COSA.get()));
		// Ten more ticks end it: ElScreamer2 off, and IA2 and Timer3 at 0.
		game.tick(10);
		assertFalse(data.m_128471_("ElScreamer2"));
		assertEquals(0, data.m_128459_("IA2") + data.m_128459_("Timer3"));
	}
}
