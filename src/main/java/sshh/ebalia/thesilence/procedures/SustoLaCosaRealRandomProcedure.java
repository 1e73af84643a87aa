/*
 * Runs a per-player scripted scare on the server, advanced once per tick by the player tick event.
 * Two counters and a flag in the entity's persistent NBT hold all the state. Timer3 counts ticks
 * toward a 320-tick wait. After that wait, each tick may arm the ElScreamer2 flag if a 30% roll
 * passes while the player sprints in one of the listed biomes. While the flag is set, IA2 rises by
 * one per tick, and fixed IA2 values fire messages, sounds, effects and two spawns, ending at 250
 * with a reset of both counters and the flag. Sneaking while armed cancels and resets everything.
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

import sshh.ebalia.thesilence.entity.LaCosaRealEntity;
import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.init.TheSilenceModMobEffects;

@Mod.EventBusSubscriber()
public class SustoLaCosaRealRandomProcedure {

    /**
     * The event fires at the START and at the END of each player tick. Keeping only END makes the
     * counters advance exactly once per tick. Client-side calls get through here but are dropped
     * by the isClientSide check in the body.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            execute(event, event.player.level(), event.player.getX(), event.player.getY(), event.player.getZ(), event.player);
        }
    }

    /**
     * Entry point for callers that have no event. It passes a null event, which the private
     * overload never reads.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        execute(null, world, x, y, z, entity);
    }

    /**
     * getDouble and getBoolean return 0 and false for absent keys, so a player with no stored data
     * starts with the wait at zero and the flag off.
     */
    private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // Only the server advances the counters and runs the sequence. On the client the whole
        // body is skipped.
        if (!world.isClientSide()) {
            // Timer3 keeps counting past 320 until a reset, so once the wait is over the roll
            // below is tried again on every tick.
            entity.getPersistentData().putDouble("Timer3", (entity.getPersistentData().getDouble("Timer3") + 1));

            // At 20 ticks per second, 320 ticks is 16 seconds of play before arming becomes
            // possible.
            if ((entity.getPersistentData().getDouble("Timer3")) >= 320) {

                // All three conditions must hold on the same tick: the 30% roll, sprinting, and a
                // biome among the listed ids. Ids without a namespace resolve to minecraft:, so
                // soul_sand_valley is the Nether biome. This step only ever sets the flag to true;
                // the sneak check and the end of the sequence are what clear it. Example: when
                // sprinting in plains after the wait, each tick has a 0.3 chance, so arming
                // usually follows within a few ticks.
                if (Math.random() < 0.3

                        && entity.isSprinting()

                        && ((world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("ice_spikes"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("snowy_slopes"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("snowy_beach"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("snowy_plains"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("snowy_taiga"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("mangrove_swamp"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("swamp"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("desert"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("mushroom_fields"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("river"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("frozen_river"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("frozen_peaks"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("frozen_ocean"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("beach"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("plains"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("wooded_badlands"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("badlands"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("eroded_badlands"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("grove"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("soul_sand_valley"))
                                || (world.getBiome(BlockPos.containing(x, y, z))).is(new ResourceLocation("meadow"))))

                    entity.getPersistentData().putBoolean("ElScreamer2", true);

                // The flag is read after the roll, so IA2 already becomes 1 on the same tick the
                // flag is set. The milestones below compare IA2 with ==. This works because IA2
                // rises by exactly 1 from 0, and whole numbers are exact in a double.
                if ((entity.getPersistentData().getBoolean("ElScreamer2"))) {

                    // IA2 counts ticks since arming, and the milestone tests read this updated
                    // value.
                    entity.getPersistentData().putDouble("IA2", (entity.getPersistentData().getDouble("IA2") + 1));

                    // Sneaking on any tick while armed cancels the sequence, including the tick
                    // that armed it. After the reset IA2 is 0 for the rest of this tick, so none
                    // of the milestone checks below match.
                    if ((entity.isShiftKeyDown())) {

                        entity.getPersistentData().putBoolean("ElScreamer2", false);

                        entity.getPersistentData().putDouble("IA2", 0);
                        entity.getPersistentData().putDouble("Timer3", 0);

                    }

                    // First milestone, three seconds after arming: a warning on the action bar
                    // (the true argument) and the footsteps sound at the player's block.
                    if ((entity.getPersistentData().getDouble("IA2")) == 60) {

                        if (entity instanceof

                                Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("You are making a lot of noise..."), (true));

                        if (world instanceof Level _level) {

                            if (!_level.isClientSide()) {

                                // A null player argument sends the sound to every nearby listener,
                                // including this player.
                                _level.playSound(null,

                                        BlockPos.containing(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS
                                                .getValue(new ResourceLocation("the_silence:pasos")),
                                        SoundSource.AMBIENT, 1, 1);

                            } else {

                                _level.playLocalSound(x, y, z,

                                        ForgeRegistries.SOUND_EVENTS
                                                .getValue(new ResourceLocation("the_silence:pasos")),
                                        SoundSource.AMBIENT, 1, 1, false);

                            }

                        }

                    }

                    // One second after the footsteps, the screamer spawns one block east (+x) of
                    // the player, a scare sound plays, and three effects are applied.
                    if ((entity.getPersistentData().getDouble("IA2")) == 80) {

                        if (world instanceof ServerLevel _serverLevel) {

                            // spawn can return null when the entity cannot be placed, so it is
                            // checked before being aimed.
                            Entity entitytospawn = TheSilenceModEntities.COSA_SCREAMER.get()

                                    .spawn(_serverLevel,

                                            BlockPos.containing(x + 1, y, z), MobSpawnType.MOB_SUMMONED);

                            if (entitytospawn != null) {

                                entitytospawn.setYRot(world.getRandom().nextFloat() * 360F);

                                // the screamer and the player face each other
                                entitytospawn.lookAt(EntityAnchorArgument.Anchor.EYES,
                                        new Vec3(entity.getX(), entity.getY(), entity.getZ()));

                                // Turns the player toward the screamer's feet position, because
                                // the target Vec3 is built from getY and not from eye height.
                                entity.lookAt(EntityAnchorArgument.Anchor.EYES,
                                        new Vec3(entitytospawn.getX(), entitytospawn.getY(), entitytospawn.getZ()));

                            }

                            if (world instanceof Level _level) {

                                if (!_level.isClientSide()) {

                                    _level.playSound(null,

                                            BlockPos.containing(x, y, z),
                                            ForgeRegistries.SOUND_EVENTS
                                                    .getValue(new ResourceLocation("the_silence:susto")),
                                            SoundSource.NEUTRAL, 1, 1);

                                } else {

                                    _level.playLocalSound(x, y, z,

                                            ForgeRegistries.SOUND_EVENTS
                                                    .getValue(new ResourceLocation("the_silence:susto")),
                                            SoundSource.NEUTRAL, 1, 1, false);

                                }

                            }

                            // The duration argument is in ticks and the third argument is the
                            // amplifier. The three effects last 6, 40 and 30 ticks, all at
                            // amplifier 100.
                            if (entity instanceof

                                    LivingEntity _entity && !_entity.level().isClientSide())

                                _entity.addEffect(new MobEffectInstance(

                                        TheSilenceModMobEffects.MIEDO_SE_VA.get(),

                                        6,

                                        100));

                            if (entity instanceof

                                    LivingEntity _entity && !_entity.level().isClientSide())

                                _entity.addEffect(new MobEffectInstance(

                                        TheSilenceModMobEffects.EFECTO_TETRICO.get(),

                                        40,

                                        100));

                            if (entity instanceof

                                    LivingEntity _entity && !_entity.level().isClientSide())

                                _entity.addEffect(new MobEffectInstance(

                                        TheSilenceModMobEffects.EFECTO_DESPUES_TETRICO.get(),

                                        30,

                                        100));

                        }

                    }

                    // At 100 the warning goes to chat instead of the action bar (false).
                    // CORRER_MOVERSE runs for one second at amplifier 1, with the ambient flag and
                    // particles both off.
                    if ((entity.getPersistentData().getDouble("IA2")) == 100) {

                        if (entity instanceof

                                Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("I warned you..."), (false));

                        if (entity instanceof

                                LivingEntity _entity && !_entity.level().isClientSide())

                            _entity.addEffect(new MobEffectInstance(

                                    TheSilenceModMobEffects.CORRER_MOVERSE.get(),

                                    20,

                                    1,

                                    false,

                                    false));

                    }

                    // The countdown uses the action bar: 140, 160 and 180 show 3, 2 and 1 one
                    // second apart, leading to the 200 milestone.
                    if ((entity.getPersistentData().getDouble("IA2")) == 140) {

                        if (entity instanceof

                                Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("3"), (true));

                    }

                    if ((entity.getPersistentData().getDouble("IA2")) == 160) {

                        if (entity instanceof

                                Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("2"), (true));

                    }

                    if ((entity.getPersistentData().getDouble("IA2")) == 180) {

                        if (entity instanceof

                                Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("1"), (true));

                    }

                    // At 200, one second after the "1", the scare sound plays again, this time in
                    // the ambient category, and a one-second CORRE_JUGADOR_RUN effect is applied.
                    if ((entity.getPersistentData().getDouble("IA2")) == 200) {

                        if (world instanceof Level _level) {

                            if (!_level.isClientSide()) {

                                _level.playSound(null,

                                        BlockPos.containing(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS
                                                .getValue(new ResourceLocation("the_silence:susto")),
                                        SoundSource.AMBIENT, 1, 1);

                            } else {

                                _level.playLocalSound(x, y, z,

                                        ForgeRegistries.SOUND_EVENTS
                                                .getValue(new ResourceLocation("the_silence:susto")),
                                        SoundSource.AMBIENT, 1, 1, false);

                            }

                        }

                        if (entity instanceof

                                LivingEntity _entity && !_entity.level().isClientSide())

                            _entity.addEffect(new MobEffectInstance(

                                    TheSilenceModMobEffects.CORRE_JUGADOR_RUN.get(),

                                    20,

                                    1,

                                    false,

                                    false));

                    }

                    // Milestones 220, 225 and 230 are a quarter second apart: a laugh sound, then
                    // two 400-tick (20-second) effects.
                    if ((entity.getPersistentData().getDouble("IA2")) == 220) {

                        if (world instanceof Level _level) {

                            if (!_level.isClientSide()) {

                                _level.playSound(null,

                                        BlockPos.containing(x, y, z),
                                        ForgeRegistries.SOUND_EVENTS
                                                .getValue(new ResourceLocation("the_silence:risacreepyultima")),
                                        SoundSource.NEUTRAL, 1, 1);

                            } else {

                                _level.playLocalSound(x, y, z,

                                        ForgeRegistries.SOUND_EVENTS
                                                .getValue(new ResourceLocation("the_silence:risacreepyultima")),
                                        SoundSource.NEUTRAL, 1, 1, false);

                            }

                        }

                    }

                    if ((entity.getPersistentData().getDouble("IA2")) == 225) {

                        if (entity instanceof

                                LivingEntity _entity && !_entity.level().isClientSide())

                            _entity.addEffect(new MobEffectInstance(

                                    TheSilenceModMobEffects.ESTATICA_NASHE.get(),

                                    400,

                                    1,

                                    false,

                                    false));
                    }

                    // This effect starts five ticks after ESTATICA_NASHE with the same 400-tick
                    // length. The two therefore overlap from tick 230 to tick 625, and this one
                    // outlasts the other by five ticks.
                    if ((entity.getPersistentData().getDouble("IA2")) == 230) {

                        if (entity instanceof

                                LivingEntity _entity && !_entity.level().isClientSide())

                            _entity.addEffect(new MobEffectInstance(

                                    TheSilenceModMobEffects.EN_EL_AGUA_COSA.get(),

                                    400,

                                    1,

                                    false,

                                    false));
                    }

                    // At 240 the main entity spawns five blocks east of the player. A chase sound
                    // is then played to the player through a server command.
                    if ((entity.getPersistentData().getDouble("IA2")) == 240) {

                        if (world instanceof ServerLevel _level) {

                            Entity entityToSpawn = TheSilenceModEntities.LA_COSA_REAL.get().spawn(_level,

                                    BlockPos.containing(x + 5, y, z), MobSpawnType.MOB_SUMMONED);

                            if (entityToSpawn != null) {

                                // Zeroes any initial velocity so the spawned entity starts from
                                // rest.
                                entityToSpawn.setDeltaMovement(0.0, 0.0, 0.0);

                            }

                        }

                        // Runs as a silent permission-level-4 source at the player's position. The
                        // "@s" selector resolves against that source's entity, the player.
                        if (world instanceof ServerLevel _level) {

                            _level.getServer().getCommands().performPrefixedCommand(

                                    new CommandSourceStack(

                                            CommandSource.NULL,

                                            new Vec3(x, y, z),

                                            Vec2.ZERO,

                                            _level,

                                            4,

                                            "",

                                            Component.literal(""),

                                            _level.getServer(),

                                            entity

                                    ).withSuppressedOutput(),

                                    "playsound the_silence:persecucion neutral @s");

                        }

                    }

                    // Last milestone, ten ticks after the spawn. The three checks search cubes of
                    // 40, 28 and 14 blocks centred on the player, which reach 20, 14 and 7 blocks
                    // each way. Each check has its own 50% roll, so the nearer the entity stands,
                    // the more of the three chat messages can appear. Example: at 10 blocks away
                    // only the first two cubes contain it, so 0, 1 or 2 messages show.
                    if ((entity.getPersistentData().getDouble("IA2")) == 250) {

                        // The roll is evaluated first, so the entity search runs only when the
                        // roll passes. The e -> true filter accepts every entity found, because
                        // only whether the list is empty matters.
                        if (Math.random() < 0.5 && !world.getEntitiesOfClass(

                                LaCosaRealEntity.class,
                                AABB.ofSize(new Vec3(x, y, z), 40, 40, 40),
                                e -> true)

                                .isEmpty() && entity instanceof

                                Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("s dpgru id atprpgaw pw zgngz byr pevi"),
                                    (false));

                        if (Math.random() < 0.5 && !world.getEntitiesOfClass(

                                LaCosaRealEntity.class,
                                AABB.ofSize(new Vec3(x, y, z), 28, 28, 28),
                                e -> true)

                                .isEmpty() && entity instanceof

                                Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("wt dmygruqz if vy kiwznemgv"), (false));

                        if (Math.random() < 0.5 && !world.getEntitiesOfClass(

                                LaCosaRealEntity.class,
                                AABB.ofSize(new Vec3(x, y, z), 14, 14, 14),
                                e -> true)

                                .isEmpty() && entity instanceof

                                Player _player && !_player.level().isClientSide())
                            _player.displayClientMessage(Component.literal("fw sepgv fioe ru qwrzv"), (false));

                        // Clears the flag and resets both counters so that the 320-tick wait
                        // and the roll start over.
                        entity.getPersistentData().putBoolean("ElScreamer2", false);
                        entity.getPersistentData().putDouble("IA2", 0);
                        entity.getPersistentData().putDouble("Timer3", 0);

                    }
                }
            }
        }

    }
}
