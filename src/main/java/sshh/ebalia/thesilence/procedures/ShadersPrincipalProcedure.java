/*
 * Keeps a baseline shader effect on players on the side where m_5776_ is false. At the end of each
 * player tick, it gives SHADER_PRINCIPAL_POCION for 60 ticks whenever the player lacks any one of
 * four named effects. Because the effect is given again every tick, it never runs out while that
 * condition holds. ShadersProcedure turns that effect into the scan_pincushion post shader.
 */
package sshh.ebalia.thesilence.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectInstance;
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
public class ShadersPrincipalProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Runs only in the END phase, so the effect is handed out once per tick and not twice.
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
		// Only players are handled, and only on the side where m_5776_ is false, which is the
		// opposite side to ShadersProcedure.
		if (!world.m_5776_() && entity instanceof Player) {
			// The four checks are independent. A player with none of the four effects gets the
			// effect four times in one tick. Only a player holding all four at once skips every
			// branch.
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.EFECTO_TETRICO.get()) : false)) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.SHADER_PRINCIPAL_POCION.get(), 60, 1, false, false));
			}
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.EFECTO_DESPUES_TETRICO.get()) : false)) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.SHADER_PRINCIPAL_POCION.get(), 60, 1, false, false));
			}
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.EFECTO_PENCIL_TURBIO.get()) : false)) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.SHADER_PRINCIPAL_POCION.get(), 60, 1, false, false));
			}
			if (!(entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(TheSilenceModMobEffects.BIOMA_POCION_EFECTO.get()) : false)) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.SHADER_PRINCIPAL_POCION.get(), 60, 1, false, false));
			}
		}
	}
}
