/*
 * Chooses a post-processing shader for players on the side where m_5776_ is true, based on the
 * effects the player holds. It runs at the end of every player tick and checks seven effects in a
 * fixed order. Each match calls m_109128_ with a vanilla post shader, so the last match in the
 * order decides what is shown. The effects themselves are given by MoverseSiOsIProcedure and
 * ShadersPrincipalProcedure, which run on the side where m_5776_ is false.
 */
package sshh.ebalia.thesilence.procedures;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

@Mod.EventBusSubscriber
public class ShadersProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Filtering on the END phase loads the shader once per tick and not twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.m_9236_(), event.player);
		}
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Later matches replace the post-processing shader loaded by earlier ones
		if (world.m_5776_() && entity instanceof Player) {
			// SHADER_PRINCIPAL_POCION is the effect ShadersPrincipalProcedure keeps refreshing, so
			// scan_pincushion is the baseline that any later match overrides.
			if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.SHADER_PRINCIPAL_POCION.get()) : false) {
				// This runs on every tick while the effect is held, so m_109128_ is called again
				// each tick and not just once.
				Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/scan_pincushion.json"));
			}
			// EFECTO_TETRICO and EFECTO_DESPUES_TETRICO are both given at step 80 of the scare
			// sequence for 20 ticks each. While both last, the later blobs2 check replaces invert.
			if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.EFECTO_TETRICO.get()) : false) {
				Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/invert.json"));
			}
			if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.EFECTO_DESPUES_TETRICO.get()) : false) {
				Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/blobs2.json"));
			}
			// EFECTO_PENCIL is given at step 250 of the scare sequence for 400 ticks, so pencil
			// shows through the chase unless one of the last three effects is also held.
			if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.EFECTO_PENCIL.get()) : false) {
				Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/pencil.json"));
			}
			if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.EN_EL_AGUA_COSA.get()) : false) {
				Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/sobel.json"));
			}
			if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.EFECTO_PENCIL_TURBIO.get()) : false) {
				Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/pencil.json"));
			}
			// This is the last check, so BIOMA_POCION_EFECTO's sobel shader overrides every
			// earlier match in the same tick.
			if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.BIOMA_POCION_EFECTO.get()) : false) {
				Minecraft.m_91087_().f_91063_.m_109128_(new ResourceLocation("minecraft:shaders/post/sobel.json"));
			}
		}
	}
}
