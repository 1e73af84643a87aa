/*
 * Uses the same right-click hook, but on 16 listed Blocks constants, and makes three independent
 * rolls per click. At 9% it spawns THE_SILENCE_SLEEP at +17 x with the the_silence:susto sound and
 * SUSTO_SILENCE; at 7% it spawns LA_COSA_REAL at +10 x with the the_silence:roarscreamer sound and
 * MIEDO_SE_VA. Both of these branches end by calling TiempoEntidadProcedure. At 10% a ServerPlayer
 * is moved to the_silence:pesadilla_dimension and a move to Level.f_46428_ is queued through
 * TheSilenceMod.queueServerWork with a delay of 200.
 */
package sshh.ebalia.thesilence.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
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

import sshh.ebalia.thesilence.TheSilenceMod;
import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

@Mod.EventBusSubscriber
public class AlDormirProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Keeps only the event for entity.m_7655_(), so the three rolls run once per click and not
		// once per hand.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			if ((world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50066_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50067_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50068_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50017_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50020_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50021_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50018_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50019_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50022_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50023_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50024_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50025_
					|| (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50026_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50027_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50028_ || (world.m_8055_(BlockPos.m_274561_(x, y, z))).m_60734_() == Blocks.f_50029_) {
				// The three rolls are independent, so one click may fire several branches. The
				// chance of at least one is 1 - 0.91*0.93*0.9 ≈ 23.8%, and the chance of all three
				// is about 0.06%.
				if (Math.random() < 0.09) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = TheSilenceModEntities.THE_SILENCE_SLEEP.get().m_262496_(_level, BlockPos.m_274561_(x + 17, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(0, 0, 0);
						}
					}
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:susto")), SoundSource.NEUTRAL, 1, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:susto")), SoundSource.NEUTRAL, 1, 1, false);
						}
					}
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE.get(), 5, 100));
					// If both spawn branches fire on one click, TiempoEntidadProcedure runs twice
					// for that click.
					TiempoEntidadProcedure.execute(world, entity);
				}
				if (Math.random() < 0.07) {
					if (world instanceof ServerLevel _level) {
						// LA_COSA_REAL appears 10 blocks along +x, closer than the +17 offset used
						// for THE_SILENCE_SLEEP.
						Entity entityToSpawn = TheSilenceModEntities.LA_COSA_REAL.get().m_262496_(_level, BlockPos.m_274561_(x + 10, y, z), MobSpawnType.MOB_SUMMONED);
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
						_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.MIEDO_SE_VA.get(), 5, 100));
					TiempoEntidadProcedure.execute(world, entity);
				}
				if (Math.random() < 0.1) {
					if (entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_()) {
						ResourceKey<Level> destinationType = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_silence:pesadilla_dimension"));
						// This return leaves the whole method, so a player already in the target
						// dimension gets no move and no queued return trip.
						if (_player.m_9236_().m_46472_() == destinationType)
							return;
						// If the dimension lookup returns null, nothing is sent here, but the
						// return trip below is still queued.
						ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
						if (nextLevel != null) {
							// The player is moved keeping the same coordinates and rotation.
							// Afterwards the abilities and each active effect are sent again to
							// that player's connection.
							_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
							_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
							_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
							for (MobEffectInstance _effectinstance : _player.m_21220_())
								_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
							_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
						}
					}
					// The lambda captures the entity and checks again when it runs; for a
					// non-player entity the queued work does nothing.
					TheSilenceMod.queueServerWork(200, () -> {
						if (entity instanceof ServerPlayer _player && !_player.m_9236_().m_5776_()) {
							// The return target is fixed at Level.f_46428_, not the level the
							// player came from, and the move is skipped if the player is already
							// there.
							ResourceKey<Level> destinationType = Level.f_46428_;
							if (_player.m_9236_().m_46472_() == destinationType)
								return;
							ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
							if (nextLevel != null) {
								_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
								_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
								_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
								for (MobEffectInstance _effectinstance : _player.m_21220_())
									_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
								_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
							}
						}
					});
				}
			}
		}
	}
}
