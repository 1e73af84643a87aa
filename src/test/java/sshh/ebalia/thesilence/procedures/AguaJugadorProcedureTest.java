/*
 * Follows a player left in water until the server runs its first command, then checks the three
 * warnings, the night and thunder commands, two effects, one scare, one LaCosaRealEntity and IA4
 * back at 0; one tick out of water must then give a last message and clear ElAgua.
 */
package sshh.ebalia.thesilence.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

import sshh.ebalia.thesilence.World;
import sshh.ebalia.thesilence.entity.LaCosaRealEntity;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

import standin.Game;

class AguaJugadorProcedureTest {
	@Test
	void waterWarnsThenScaresAndLeavingClearsTheMark() {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		player.inWater = true;
		// The mark is a 7% roll a tick: 2000 ticks leave it all but sure, and the scare comes 900 ticks later.
		World.tickUntil(game, () -> !game.server.m_129892_().performed.isEmpty(), 2000);
		assertTrue(player.messages.containsAll(List.of("It's better to get out of the water, it's not safe...", "I have to get out of the water quickly...",
				"I feel like something will happen...I have to get out of the water quickly.")));
		// An exact list: the night command comes before thunder, and no other command runs up to
		// this point.
		assertEquals(List.of("time set night", "weather thunder 500"), game.server.m_129892_().performed);
		assertTrue(player.m_21023_(TheSilenceModMobEffects.ESTATICA_NASHE.get()) && player.m_21023_(TheSilenceModMobEffects.EN_EL_AGUA_COSA.get()));
		World.assertOneScare(player);
		assertEquals(1, player.level.entities.stream().filter(LaCosaRealEntity.class::isInstance).count());
		assertEquals(0, player.getPersistentData().m_128459_("IA4"));

		// A single tick must be enough for the exit message to appear and the flag to clear.
		player.inWater = false;
		game.tick();
		assertEquals("It's better not to be in the water", player.messages.get(player.messages.size() - 1));
		assertFalse(player.getPersistentData().m_128471_("ElAgua"));
	}
}
