/*
 * Runs once per player tick to drive a water timer kept in the entity's persistent data. Each tick
 * on which world.m_5776_() is false, a 7% roll while entity.m_20069_() is true sets the "ElAgua"
 * flag. While the flag is set, "IA4" rises by one per tick and text messages are shown at 200, 400
 * and 700. Leaving the m_20069_ state clears both values. Reaching 900 runs two server commands,
 * calls VariasPocionesProcedure, applies two mod effects, spawns LA_COSA_REAL facing the entity
 * and restarts the counter.
 */
package sshh.ebalia.thesilence.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

@Mod.EventBusSubscriber
public class AguaJugadorProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			// Only the END phase is handled, so the procedure runs once per player per tick rather
			// than once per phase.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Overload for callers without an event; it forwards null, and the private method never reads
	 * the event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// A 0.07 chance per tick means an entity staying in the m_20069_ state is flagged
			// after about 14 ticks on average.
			if (Math.random() < 0.07) {
				if ((entity.m_20069_())) {
					entity.getPersistentData().m_128379_("ElAgua", true);
				}
			}
			if (entity.getPersistentData().m_128471_("ElAgua")) {
				// The counter is incremented before the exit check, so on the tick the entity
				// leaves it is reset to 0 and none of the threshold checks below can match.
				entity.getPersistentData().m_128347_("IA4", entity.getPersistentData().m_128459_("IA4") + 1);
				if (!(entity.m_20069_())) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("It's better not to be in the water"), (true));
					entity.getPersistentData().m_128379_("ElAgua", false);
					entity.getPersistentData().m_128347_("IA4", 0);
				}
				// The thresholds use exact equality, which works because IA4 only ever grows by 1
				// or drops to 0. Example: the first flagged tick stores 1, so this message fires
				// on the 200th consecutive flagged tick.
				if (entity.getPersistentData().m_128459_("IA4") == 200) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("It's better to get out of the water, it's not safe..."), (true));
				}
				if (entity.getPersistentData().m_128459_("IA4") == 400) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("I have to get out of the water quickly..."), (true));
				}
				if (entity.getPersistentData().m_128459_("IA4") == 700) {
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("I feel like something will happen...I have to get out of the water quickly."), (true));
				}
				if (entity.getPersistentData().m_128459_("IA4") == 900) {
					// Each command runs from a fresh CommandSourceStack placed at the entity's
					// position with permission level 4.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), ("time set night"));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), ("weather thunder 500"));
					VariasPocionesProcedure.execute(entity);
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.ESTATICA_NASHE.get(), 80, 100));
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EN_EL_AGUA_COSA.get(), 80, 100));
					if (world instanceof ServerLevel _level) {
						// The spawn can fail and return null, so the yaw and facing steps only run
						// when an entity was created.
						Entity entitytospawn = TheSilenceModEntities.LA_COSA_REAL.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entitytospawn != null) {
							entitytospawn.m_146922_(world.m_213780_().m_188501_() * 360);
							entitytospawn.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
							// The spawned entity is turned to look at the player first, and then
							// the player is turned to look back at it.
							entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entitytospawn.m_20185_(), entitytospawn.m_20186_(), entitytospawn.m_20189_()));
						}
					}
					// ElAgua stays true here, so an entity that remains in place starts counting
					// again and repeats the event every 900 ticks.
					entity.getPersistentData().m_128347_("IA4", 0);
				}
			}
		}
	}
}
