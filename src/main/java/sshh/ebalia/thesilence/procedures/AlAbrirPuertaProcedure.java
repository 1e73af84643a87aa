/*
 * Reacts to a player right-clicking one of 24 listed Blocks constants, and does so only when
 * world.m_5776_() is false. With a 9% chance per click it spawns THE_SILENCE_DOOR 14 blocks along
 * +x from the clicked block and plays the the_silence:roarscreamer sound there. It then gives the
 * clicker a 5-tick SUSTO_SILENCE effect and hands the world and clicker to TiempoDoorProcedure.
 */
package sshh.ebalia.thesilence.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

@Mod.EventBusSubscriber
public class AlAbrirPuertaProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// RightClickBlock can fire once for each hand, and this filter keeps only the event for
		// entity.m_7655_(). That way the chance roll happens once per click instead of twice.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// The clicked block's integer coordinates are passed on as doubles and turned back into a
		// BlockPos for every lookup below.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// The block state is fetched again for every comparison; a match with any one of the
			// 24 constants is enough to go on.
			if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_220842_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_271350_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_244549_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50376_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50216_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50217_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50218_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50219_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50220_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50221_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50663_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50664_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50154_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50484_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50485_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50486_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50487_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50488_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50671_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50672_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_220853_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_271169_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_244648_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50166_) {
				// With a 0.09 chance, about one qualifying click in eleven triggers the rest of
				// this branch.
				if (Math.random() < 0.09) {
					if (world instanceof ServerLevel _level) {
						// The spawn point is the clicked block shifted +14 on x at the same y and
						// z; a null result skips the velocity reset.
						Entity entityToSpawn = TheSilenceModEntities.THE_SILENCE_DOOR.get().m_262496_(_level, BlockPos.m_274561_(x + 14, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:roarscreamer")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:roarscreamer")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE.get(), 5, 1, false, false));
					// TiempoDoorProcedure is only reached on the 9% branch, after the spawn, sound
					// and effect steps.
					TiempoDoorProcedure.execute(world, entity);
				}
			}
		}
	}
}
