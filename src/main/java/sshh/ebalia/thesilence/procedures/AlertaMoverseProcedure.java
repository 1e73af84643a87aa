/*
 * Runs a timed scare sequence for each player, driven by the player tick. Each tick calls execute,
 * which counts ticks in the entity's persistent data under Timer2. Once Timer2 reaches 320, a 40%
 * roll on each tick can set the ElScreamer flag, but only while m_20142_ holds and the entity
 * stands in one of the listed biomes. While the flag is set, IA counts ticks, and fixed IA values
 * fire messages, sounds, mob spawns, effects and server commands. The sequence ends at IA 255 by
 * resetting all three keys, and an m_6144_ check on any tick of the sequence cancels it the same
 * way.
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

import sshh.ebalia.thesilence.entity.TheSilencePrincipalEntity;
import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

/**
 * The annotation makes Forge register the static onPlayerTick handler on its event bus, so no
 * instance of the class is ever created.
 */
@Mod.EventBusSubscriber
public class AlertaMoverseProcedure {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The player tick event fires once in a START phase and once in an END phase. Filtering to
        // END runs the sequence once per tick, so Timer2 and IA each advance by exactly one per
        // tick.
        if (event.phase == TickEvent.Phase.END) {
            // The player's current position is read on every tick, so sounds, spawns and command
            // sources follow the player as it moves.
            execute(event, event.player.m_9236_(), event.player.m_20185_(), event.player.m_20186_(),
                    event.player.m_20189_(), event.player);
        }
    }

    /**
     * Public entry for callers that have no tick event. It passes null through to the private
     * method, which never reads the event.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    /**
     * Keeps no fields: every value that must last between ticks is read from and written back to
     * the entity's persistent data on each call.
     */
    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // Every step below runs only when m_5776_ is false for the world. The counters and the
        // flag therefore only change on that side of the check.
        if (!world.m_5776_()) {
            // A missing Timer2 reads as 0, so the first tick stores 1. The counter has no cap and
            // keeps climbing past 320 until a cancel or the end of a sequence resets it.
            entity.getPersistentData().m_128347_("Timer2", entity.getPersistentData().m_128459_("Timer2") + 1);
            // From tick 320 on, the roll below is retried on every tick. At 40% per tick, the
            // chance of still having no start after three qualifying ticks is 0.6 cubed, about
            // 0.22.
            if (entity.getPersistentData().m_128459_("Timer2") >= 320) {
                // Math.random is evaluated first, so m_20142_ and the biome lookups only run on
                // the ticks that pass the roll.
                if (Math.random() < 0.4D && entity.m_20142_()) {
                    // The biome at the block position is looked up again for each name, and any
                    // one match sets the flag. Only a cancel or the end resets it, so a later move out
                    // of these biomes does not stop a sequence already under way.
                    if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("bamboo_jungle"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("cherry_grove"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("crimson_forest"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("dark_forest"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("deep_dark"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("dripstone_caves"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("flower_forest"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("forest"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("sparse_jungle"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("taiga"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("warped_forest"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("windswept_forest"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("savanna_plateau"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("old_growth_spruce_taiga"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("savanna"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("jungle"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("lush_caves"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("old_growth_birch_forest"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("old_growth_pine_taiga"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("windswept_savanna"))
                            || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("birch_forest")))
                        entity.getPersistentData().m_128379_("ElScreamer", true);
                }
                // Once set, the flag alone drives the sequence: IA advances every tick, whatever
                // the biome, the roll or m_20142_ do afterwards.
                if (entity.getPersistentData().m_128471_("ElScreamer")) {
                    // IA starts from 0 or a missing key and rises by exactly 1, so each equality
                    // check below matches on a single tick. At 20 ticks per second, the full run
                    // to 255 lasts about 12.75 seconds.
                    entity.getPersistentData().m_128347_("IA", entity.getPersistentData().m_128459_("IA") + 1);
                    // The cancel check comes after the increment but before the milestones.
                    // Setting IA back to 0 here makes every milestone test fail on this tick.
                    // Zeroing Timer2 means another 320 ticks must pass before a new roll.
                    if (entity.m_6144_()) {
                        entity.getPersistentData().m_128379_("ElScreamer", false);
                        entity.getPersistentData().m_128347_("IA", 0.0D);
                        entity.getPersistentData().m_128347_("Timer2", 0.0D);
                    }
                    // At IA 60, three seconds in, a warning is shown with the flag true, unlike
                    // the later lines at IA 255, which pass false. The the_silence:risa sound also
                    // plays at the entity's block position.
                    if (entity.getPersistentData().m_128459_("IA") == 60.0D) {
                        if (entity instanceof Player player && !(player.m_9236_()).m_5776_())
                            player.m_5661_(
                                    Component.m_237113_("You should stay still...he's listening to you..."), true);
                        // Both branches play the same sound. The first is taken when m_5776_ is
                        // false and plays at the block position with no player excluded. The
                        // second plays it locally at the exact coordinates.
                        if (world instanceof Level _level)
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:risa")), SoundSource.AMBIENT,
                                        1.0F, 1.0F);
                            } else {
                                _level.m_7785_(x, y, z,
                                        ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:risa")), SoundSource.AMBIENT,
                                        1.0F, 1.0F, false);
                            }
                    }
                    // Thirty ticks after the warning, a second sound follows at the same position
                    // and in the same AMBIENT category.
                    if (entity.getPersistentData().m_128459_("IA") == 90.0D &&
                            world instanceof Level _level)
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:risarisita")), SoundSource.AMBIENT, 1.0F, 1.0F);
                        } else {
                            _level.m_7785_(x, y, z,
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:risarisita")), SoundSource.AMBIENT, 1.0F, 1.0F, false);
                        }
                    // At IA 110, one THE_SILENCE_SCREAMER is spawned one block along +x from the
                    // entity, and the entity gets three effects, with
                    // VariasPocionesProcedure.execute called between them. This whole step needs a
                    // ServerLevel.
                    if (entity.getPersistentData().m_128459_("IA") == 110.0D && world instanceof ServerLevel _level) {
                        Entity entitytospawn = TheSilenceModEntities.THE_SILENCE_SCREAMER.get().m_262496_(_level,
                                BlockPos.m_274561_((x + 1.0D), y, z), MobSpawnType.MOB_SUMMONED);
                        // The spawn call can return null. In that case the facing steps are
                        // skipped, while the effects, the sound and the procedure call below still
                        // run.
                        if (entitytospawn != null) {
                            // The yaw is a random float in [0, 1) scaled to [0, 360) degrees. The
                            // mob and the entity are then each turned toward the other's position
                            // with the EYES anchor.
                            entitytospawn.m_146922_(world.m_213780_().m_188501_() * 360.0F);
                            entitytospawn.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()));
                            entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                    new Vec3(entitytospawn.m_20185_(), entitytospawn.m_20186_(), entitytospawn.m_20189_()));
                        }
                        // EFECTO_TETRICO lasts 40 ticks at amplifier 1, twice as long as the two
                        // 20-tick effects added after the procedure call.
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EFECTO_TETRICO.get(), 40, 1));
                        if (world instanceof Level _level1)
                            if (!_level1.m_5776_()) {
                                _level1.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:susto")), SoundSource.AMBIENT, 1.0F, 1.0F);
                            } else {
                                _level1.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:susto")), SoundSource.AMBIENT, 1.0F, 1.0F, false);
                            }
                        VariasPocionesProcedure.execute(entity);
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EFECTO_DESPUES_TETRICO.get(), 20, 1));
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()) {
                            _entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.SHADER_PRINCIPAL_POCION.get(), 20, 1));
                        }
                    }
                    // At IA 120, CORRER_MOVERSE is added for 20 ticks. The two false arguments
                    // mark it as not ambient and hide its particles.
                    if (entity.getPersistentData().m_128459_("IA") == 120.0D && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.CORRER_MOVERSE.get(), 20, 1, false, false));
                    // The countdown lines at IA 140, 160 and 180 are 20 ticks apart, about one
                    // second each, and lead up to the IA 200 step.
                    if (entity.getPersistentData().m_128459_("IA") == 140.0D &&
                            entity instanceof Player player && !(player.m_9236_()).m_5776_())
                        player.m_5661_(
                                Component.m_237113_("3"), true);
                    if (entity.getPersistentData().m_128459_("IA") == 160.0D &&
                            entity instanceof Player player && !(player.m_9236_()).m_5776_())
                        player.m_5661_(
                                Component.m_237113_("2"), true);
                    if (entity.getPersistentData().m_128459_("IA") == 180.0D &&
                            entity instanceof Player player && !(player.m_9236_()).m_5776_())
                        player.m_5661_(
                                Component.m_237113_("1"), true);
                    // At IA 200, a sound plays and CORRE_JUGADOR_RUN is added for 20 ticks without
                    // particles.
                    if (entity.getPersistentData().m_128459_("IA") == 200.0D) {
                        if (world instanceof Level _level)
                            if (!_level.m_5776_()) {
                                _level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:brevexdsustete")), SoundSource.AMBIENT, 1.0F, 1.0F);
                            } else {
                                _level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:brevexdsustete")), SoundSource.AMBIENT, 1.0F, 1.0F, false);
                            }
                        if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                            _entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.CORRE_JUGADOR_RUN.get(), 20, 1, false, false));
                    }
                    // This sound uses the NEUTRAL category, while the earlier ones use AMBIENT.
                    if (entity.getPersistentData().m_128459_("IA") == 220.0D &&
                            world instanceof Level _level)
                        if (!_level.m_5776_()) {
                            _level.m_5594_(null, BlockPos.m_274561_(x, y, z),
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:risacreepyultima")), SoundSource.NEUTRAL, 1.0F, 1.0F);
                        } else {
                            _level.m_7785_(x, y, z,
                                    ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_silence:risacreepyultima")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
                        }
                    // At IA 225, three commands run through the server's dispatcher. Their source
                    // has permission level 4, sits at the entity's position, has an empty name and
                    // no entity, so they change the world's time and weather rather than anything
                    // about a player.
                    if (entity.getPersistentData().m_128459_("IA") == 225.0D) {
                        if (world instanceof ServerLevel _level)
                            _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "time set night");
                        if (world instanceof ServerLevel _level)
                            _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "weather rain 500");
                        if (world instanceof ServerLevel _level)
                            _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), "weather thunder 500");
                    }
                    // ESTATICA_NASHE is added here, and EFECTO_PENCIL ten ticks later. Each lasts
                    // 400 ticks, so they outlast the end of the sequence at IA 255 by about 375
                    // and 385 ticks.
                    if (entity.getPersistentData().m_128459_("IA") == 230.0D && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.ESTATICA_NASHE.get(), 400, 1, false, false));
                    if (entity.getPersistentData().m_128459_("IA") == 240.0D && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
                        _entity.m_7292_(new MobEffectInstance(TheSilenceModMobEffects.EFECTO_PENCIL.get(), 400, 1, false, false));
                    if (entity.getPersistentData().m_128459_("IA") == 250.0D) {
                        if (world instanceof ServerLevel _level) {
                            // THE_SILENCE_PRINCIPAL appears at the entity's own block position,
                            // and when the spawn succeeds its motion is set to zero.
                            Entity entityToSpawn = TheSilenceModEntities.THE_SILENCE_PRINCIPAL.get().m_262496_(_level, BlockPos.m_274561_(x, y, z),
                                    MobSpawnType.MOB_SUMMONED);
                            if (entityToSpawn != null)
                                entityToSpawn.m_20334_(0.0D, 0.0D, 0.0D);
                        }

                        // Unlike the other sounds, this one is played through a command whose
                        // target is @s, the player that runs it.
                        if (world instanceof ServerLevel _level)
                            _level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), entity).m_81324_(), "playsound the_silence:nunmasacresound neutral @s");
                    }
                    if (entity.getPersistentData().m_128459_("IA") == 255.0D) {
                        // Three independent 50% rolls each search for any
                        // TheSilencePrincipalEntity in a box centred on the entity, with sizes 40,
                        // 28 and 14. For example, a principal 10 blocks away lies inside the first
                        // two boxes (half-widths 20 and 14) but not the third (half-width 7), so
                        // at most two of these lines can be sent, each with probability 0.5.
                        if (Math.random() < 0.5D)
                            if (!world.m_6443_(TheSilencePrincipalEntity.class, AABB.m_165882_(new Vec3(x, y, z), 40.0D, 40.0D, 40.0D), e -> true).isEmpty())
                                if (entity instanceof Player player && !(player.m_9236_()).m_5776_())
                                    player.m_5661_(
                                            Component.m_237113_("s dpgru id atprpgaw pw zgngz byr pevi"), false);
                        if (Math.random() < 0.5D)
                            if (!world.m_6443_(TheSilencePrincipalEntity.class, AABB.m_165882_(new Vec3(x, y, z), 28.0D, 28.0D, 28.0D), e -> true).isEmpty())
                                if (entity instanceof Player player && !(player.m_9236_()).m_5776_())
                                    player.m_5661_(
                                            Component.m_237113_("wt dmygruqz if vy kiwznemgv"), false);
                        if (Math.random() < 0.5D)
                            if (!world.m_6443_(TheSilencePrincipalEntity.class, AABB.m_165882_(new Vec3(x, y, z), 14.0D, 14.0D, 14.0D), e -> true).isEmpty())
                            if (entity instanceof Player player && !(player.m_9236_()).m_5776_())
                                        player.m_5661_(
                                            Component.m_237113_("fw sepgv fioe ru qwrzv"), false);
                        // Ending the cycle resets ElScreamer, IA and Timer2, so the next
                        // sequence waits for the timer and a new roll.
                        entity.getPersistentData().m_128379_("ElScreamer", false);
                        entity.getPersistentData().m_128347_("IA", 0.0D);
                        entity.getPersistentData().m_128347_("Timer2", 0.0D);
                    }
                }

            }


        }


    }
}
