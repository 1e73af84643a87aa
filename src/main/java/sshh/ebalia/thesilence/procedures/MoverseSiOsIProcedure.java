/*
 * Drives a timed scare sequence for each player, with all of its state kept in the entity's
 * persistent data so it carries across ticks. At the end of every player tick, and only when
 * m_5776_ is false, "Timer" goes up by one. After 320 ticks, each tick has a small random chance
 * of setting the "ElScreamerOMO" flag. While that flag is set, "IAAMA" counts ticks and fixed
 * counts fire messages, sounds, spawns, effects and server commands in order. At count 650 all
 * three values are reset.
 */
package sshh.ebalia.thesilence.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import sshh.ebalia.thesilence.entity.TheSilenceEntity;
import sshh.ebalia.thesilence.entity.TheSilencePrincipalEntity;
import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

/**
 * The annotation registers this class with the Forge event bus, so onPlayerTick receives the tick
 * event of every player.
 */
@Mod.EventBusSubscriber
public class MoverseSiOsIProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// The tick event fires in both the START and END phases, so filtering on END makes the
		// counters move once per tick and not twice.
		if (event.phase == TickEvent.Phase.END) {
			// Passes the player's own level and position, so every spawn, sound and command below
			// is placed at the player.
			execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * Entry point for callers that have no event; it gives null for the event, which the private
	 * method never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Gating on m_5776_ keeps the counters changing on only one side, so the step checks below
		// see each count once.
		if (!world.m_5776_()) {
			// Timer is stored as a double and has no cap, so it keeps rising past 320 until step
			// 650 sets it back to 0.
			entity.getPersistentData().m_128347_("Timer", (entity.getPersistentData().m_128459_("Timer") + 1));
			// At 20 ticks per second, 320 ticks is a 16 second wait before the random roll can
			// happen.
			if (entity.getPersistentData().m_128459_("Timer") >= 320) {
				// Rare chance to start the scare sequence while under cover
				if (Math.random() < 0.0007 && !world.m_46861_(BlockPos.m_274561_(x, y, z))) {
					// The flag stays true across ticks, so later rolls change nothing until a
					// reset. With a chance of 0.0007 per tick, it takes about 1,429 eligible ticks
					// (roughly 71 seconds) on average to start.
					entity.getPersistentData().m_128379_("ElScreamerOMO", true);
				}
				// IAAMA is only advanced while the flag holds, so each step below belongs to one
				// run of the sequence.
				if (entity.getPersistentData().m_128471_("ElScreamerOMO")) {
					// Ticks into the sequence; sneaking cancels it
					entity.getPersistentData().m_128347_("IAAMA", (entity.getPersistentData().m_128459_("IAAMA") + 1));
					if (entity.m_6144_()) {
						entity.getPersistentData().m_128379_("ElScreamerOMO", false);
						// Timer is left alone here, so it stays at 320 or more and a new roll can
						// restart the sequence on the very next tick.
						entity.getPersistentData().m_128347_("IAAMA", 0.0);
					}
					// Steps use exact equality on a count that moves by 1 per tick, so each fires
					// on one tick per run. Sneaking on the tick the count reaches a step resets it
					// to 0 first, and that step does not fire.
					if (entity.getPersistentData().m_128459_("IAAMA") == 60) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("Are you sure you are following the recommendations?"), true);
					}
					if (entity.getPersistentData().m_128459_("IAAMA") == 70) {
						// Step 70 plays the "pasos" sound at the player's block position, with
						// volume 1 and pitch 1.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:pasos")), SoundSource.AMBIENT, 1,
										1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:pasos")), SoundSource.AMBIENT,
										1, 1, false);
							}
						}
					}
					// At step 80 a screamer is spawned one block along +x from the player, and the
					// player is jolted with sound and effects.
					if (entity.getPersistentData().m_128459_("IAAMA") == 80) {
						if (world instanceof ServerLevel _level) {
							Entity entitytospawn = TheSilenceModEntities.THE_SILENCE_SCREAMER.get().m_262496_(_level, BlockPos.m_274561_(x + 1, y, z), MobSpawnType.MOB_SUMMONED);
							if (entitytospawn != null) {
								// Gives the new entity a random yaw from 0 to 360 degrees, taken
								// from the world's random source.
								entitytospawn.m_146922_(world.m_213780_().m_188501_() * 360F);
								// The spawned entity turns to face the player first, then the
								// player turns to face the spawned entity's position.
								entitytospawn.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
								entity.m_7618_(EntityAnchorArgument.Anchor.EYES, new Vec3(entitytospawn.m_20185_(), entitytospawn.m_20186_(), entitytospawn.m_20189_()));
							}
							if (world instanceof Level _level1) {
								if (!_level1.m_5776_()) {
									_level1.m_5594_(null, BlockPos.m_274561_(x, y, z),
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:susto")), SoundSource.AMBIENT, 1,
											1);
								} else {
									_level1.m_7785_(x, y, z,
											ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:susto")), SoundSource.AMBIENT,
											1, 1, false);
								}
							}
							// The three effects last 6, 20 and 20 ticks at amplifier 100. Two of
							// them are the ones ShadersProcedure turns into the invert and blobs2
							// shaders.
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.SUSTO_SILENCE.get(), 6, 100));
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EFECTO_TETRICO.get(), 20, 100));
							if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
								_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EFECTO_DESPUES_TETRICO.get(), 20, 100));
						}
					}
					if (entity.getPersistentData().m_128459_("IAAMA") == 100) {
						// Step 100 runs three server commands through the command dispatcher. Each
						// uses a source at the player's position, so the world turns to night with
						// rain and thunder for a duration of 500.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "time set night");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "weather rain 500");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "weather thunder 500");
						// This effect lasts 20 ticks at amplifier 1, and the two false flags are
						// passed to the MobEffectInstance constructor.
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.CORRER_MOVERSE.get(), 20, 1, false, false));
					}
					// Steps 140, 160 and 180 show a countdown of 3, 2, 1, one number every 20
					// ticks, which is one per second.
					if (entity.getPersistentData().m_128459_("IAAMA") == 140) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("3"), true);
					}
					if (entity.getPersistentData().m_128459_("IAAMA") == 160) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("2"), true);
					}
					if (entity.getPersistentData().m_128459_("IAAMA") == 180) {
						if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
							_player.m_5661_(Component.m_237113_("1"), true);
					}
					// At step 200, one second after the countdown shows "1", the "susto" sound
					// plays again and a 20-tick run effect is given.
					if (entity.getPersistentData().m_128459_("IAAMA") == 200) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:susto")), SoundSource.AMBIENT, 1,
										1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:susto")), SoundSource.AMBIENT,
										1, 1, false);
							}
						}
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.CORRE_JUGADOR_RUN.get(), 20, 1, false, false));
					}
					// Unlike the earlier sounds, this laugh is played in the NEUTRAL sound
					// category.
					if (entity.getPersistentData().m_128459_("IAAMA") == 220) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:risacreepyultima")), SoundSource.NEUTRAL,
										1, 1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:risacreepyultima")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
					}
					// This effect lasts 400 ticks, so it runs from step 245 to 645, just before
					// the reset at 650.
					if (entity.getPersistentData().m_128459_("IAAMA") == 245) {
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.ESTATICA_NASHE.get(), 400, 1, false, false));
					}
					// Step 250 starts the chase. It plays the "persecucion" sound, gives
					// EFECTO_PENCIL for 400 ticks (until step 650) and spawns the principal entity
					// at the player's position.
					if (entity.getPersistentData().m_128459_("IAAMA") == 250) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:persecucion")), SoundSource.NEUTRAL, 1,
										1);
							} else {
								_level.m_7785_(x, y, z,
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:persecucion")),
										SoundSource.NEUTRAL, 1, 1, false);
							}
						}
						if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
							_entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EFECTO_PENCIL.get(), 400, 1, false, false));
						if (world instanceof ServerLevel _level) {
							Entity entityToSpawn = TheSilenceModEntities.THE_SILENCE_PRINCIPAL.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
							if (entityToSpawn != null) {
								// m_20334_ is called with 0, 0, 0 on the new entity just after it
								// is spawned.
								entityToSpawn.m_20334_(0, 0, 0);
							}
						}
						// Three independent 50% rolls each look for a principal entity in a box
						// around the player. The box sizes shrink from 40 to 28 to 14, so later
						// messages need the entity nearer, and anywhere from zero to three
						// messages can be sent.
						if (Math.random() < 0.5) {
							if (!world.m_6443_(TheSilencePrincipalEntity.class, AABB.m_165882_(new Vec3(x, y, z), 40, 40, 40), e -> true).isEmpty()) {
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237113_("s dpgru id atprpgaw pw zgngz byr pevi"), false);
							}
						}
						if (Math.random() < 0.5) {
							if (!world.m_6443_(TheSilencePrincipalEntity.class, AABB.m_165882_(new Vec3(x, y, z), 28, 28, 28), e -> true).isEmpty()) {
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237113_("wt dmygruqz if vy kiwznemgv"), false);
							}
						}
						if (Math.random() < 0.5) {
							if (!world.m_6443_(TheSilencePrincipalEntity.class, AABB.m_165882_(new Vec3(x, y, z), 14, 14, 14), e -> true).isEmpty()) {
								if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
									_player.m_5661_(Component.m_237113_("fw sepgv fioe ru qwrzv"), false);
							}
						}
					}
					// At 650 the sequence is over: the flag, IAAMA and Timer start over, so it can
					// come again after the wait and a new roll.
					if (entity.getPersistentData().m_128459_("IAAMA") == 650) {
						// m_146870_ is only reached when the entity passed in is a
						// TheSilenceEntity. The reset below happens for every entity.
						if (entity instanceof TheSilenceEntity && !entity.m_9236_().m_5776_())
							entity.m_146870_();
						entity.getPersistentData().m_128379_("ElScreamerOMO", false);
						entity.getPersistentData().m_128347_("IAAMA", 0);
						entity.getPersistentData().m_128347_("Timer", 0);
					}
				}
			}
		}
	}
}
