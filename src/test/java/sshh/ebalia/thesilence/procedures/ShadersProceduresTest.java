/*
 * Checks that one tick gives the player SHADER_PRINCIPAL_POCION for 60 ticks and gives the
 * client's renderer the pincushion shader. Adding EFECTO_TETRICO then switches the shader to
 * invert, and with both EFECTO_PENCIL_TURBIO and EN_EL_AGUA_COSA added, the pencil shader wins.
 */
package sshh.ebalia.thesilence.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.jupiter.api.Test;

import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

import standin.Game;

class ShadersProceduresTest {
	@Test
	void theServerGivesTheBaseShaderEffectAndTheClientLoadsTheLastMatchingShader() {
		Game game = new Game();
		ServerPlayer player = game.join("Dev");
		game.tick();
		assertEquals(60, player.activeEffects.get(TheSilenceModMobEffects.SHADER_PRINCIPAL_POCION.get()).duration);
		assertEquals(new ResourceLocation("minecraft:shaders/post/scan_pincushion.json"), game.client.f_91063_.shader);
		player.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EFECTO_TETRICO.get(), 100, 1));
		game.tick();
		assertEquals(new ResourceLocation("minecraft:shaders/post/invert.json"), game.client.f_91063_.shader);
		player.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EFECTO_PENCIL_TURBIO.get(), 100, 1));
		player.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EN_EL_AGUA_COSA.get(), 100, 1));
		// Two effects are added before one tick, so only the shader chosen last for that tick
		// shows.
		game.tick();
		assertEquals(new ResourceLocation("minecraft:shaders/post/pencil.json"), game.client.f_91063_.shader);
	}
}
