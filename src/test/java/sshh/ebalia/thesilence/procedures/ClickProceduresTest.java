/*
 * Right-click tests. At (2, 64, 0), clicks do nothing until a block is placed there. After that,
 * clicks now and then spawn door entities, each with a roarscreamer sound, give a scare effect,
 * and all the door entities vanish after 60 ticks. At (0, 64, 0), another block spawns entities
 * and sometimes sends the player to the pesadilla dimension for 200 ticks. The helper at tells
 * entities apart by type and exact x.
 */
package sshh.ebalia.thesilence.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import sshh.ebalia.thesilence.entity.LaCosaRealEntity;
import sshh.ebalia.thesilence.entity.TheSilenceDoorEntity;
import sshh.ebalia.thesilence.entity.TheSilenceEntity;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

import standin.Game;

class ClickProceduresTest {
	/**
	 * Uses an exact double comparison, so only entities on the given x, such as 16.5, are counted.
	 */
	private static <T extends Entity> List<T> at(ServerLevel level, Class<T> type, double x) {
		return level.entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.x == x).toList();
	}

	@Test
	void doorClicksSometimesSpawnTheDoorEntityForSixtyTicksAndOtherBlocksNothing() {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		ServerLevel level = (ServerLevel) player.level;
		for (int i = 0; i < 100; i++)
			game.rightClick(player, new BlockPos(2, 64, 0));
		// With nothing placed there, the level keeps its single starting entity and plays no
		// sound.
		assertTrue(level.entities.size() == 1 && level.sounds.isEmpty());

		level.blocks.put(new BlockPos(2, 64, 0), Blocks.f_50216_);
		// A 9% roll a click: a double spawn from one click (both hands rolling) would show in 400 clicks all but surely.
		int spawned = 0;
		for (int i = 0; i < 400; i++) {
			game.rightClick(player, new BlockPos(2, 64, 0));
			int now = at(level, TheSilenceDoorEntity.class, 16.5).size();
			// Compares the count between clicks, so two spawns from one click fail here even if
			// the total looks plausible.
			assertTrue(now - spawned <= 1, "one click rolls once");
			spawned = now;
		}
		assertTrue(spawned > 0);
		// The test expects each spawn to play roarscreamer once, so the sound count equals the
		// door count.
		assertEquals(spawned, level.sounds.stream().filter(new ResourceLocation("the_silence:roarscreamer")::equals).count());
		assertTrue(player.m_21023_(TheSilenceModMobEffects.SUSTO_SILENCE.get()));
		// The test relies on the clicks advancing no tick, so every door entity shares one age:
		// all remain after 59 ticks and all are gone at tick 60.
		game.tick(59);
		assertEquals(spawned, at(level, TheSilenceDoorEntity.class, 16.5).size());
		game.tick();
		assertEquals(0, at(level, TheSilenceDoorEntity.class, 16.5).size());
	}

	@Test
	void bedClicksSpawnTheSleepersAndSendThePlayerToTheNightmareAndBack() {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		ServerLevel overworld = (ServerLevel) player.level;
		overworld.blocks.put(new BlockPos(0, 64, 0), Blocks.f_50066_);
		boolean sleeper = false, cosa = false, back = false;
		// 9%, 7% and 10% rolls a click: 400 clicks make each all but sure.
		for (int i = 0; i < 400 && !(sleeper && cosa && back); i++) {
			game.rightClick(player, new BlockPos(0, 64, 0));
			sleeper |= !at(overworld, TheSilenceEntity.class, 17.5).isEmpty();
			cosa |= !at(overworld, LaCosaRealEntity.class, 10.5).isEmpty();
			if (player.level != overworld) {
				assertSame(game.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_silence:pesadilla_dimension"))), player.level);
				List<Packet> sent = player.f_8906_.sent;
				// Packet order matters: a game event first, player abilities second, and a level
				// event last.
				assertTrue(sent.get(0) instanceof ClientboundGameEventPacket && sent.get(1) instanceof ClientboundPlayerAbilitiesPacket && sent.get(sent.size() - 1) instanceof ClientboundLevelEventPacket);
				// The player stays away 200 ticks: still elsewhere after 199, and home on the
				// 200th.
				game.tick(199);
				assertTrue(player.level != overworld);
				game.tick();
				assertSame(overworld, player.level);
				back = true;
				// Cleared so that a later trip checks its own packets from index 0.
				sent.clear();
			}
		}
		assertTrue(sleeper && cosa && back);
		assertTrue(overworld.sounds.containsAll(List.of(new ResourceLocation("the_silence:susto"), new ResourceLocation("the_silence:roarscreamer"))));
		game.tick(60);
		assertTrue(at(overworld, TheSilenceEntity.class, 17.5).isEmpty() && at(overworld, LaCosaRealEntity.class, 10.5).isEmpty());
	}
}
