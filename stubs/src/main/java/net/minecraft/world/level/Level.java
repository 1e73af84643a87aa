// Stand-in for Minecraft's Level: blocks by position (air elsewhere), one biome, its entities, and the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import standin.Game;

public class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	private final RandomSource random = RandomSource.create();
	public final Map<BlockPos, Block> blocks = new HashMap<>();
	public final List<Entity> entities = new ArrayList<>();
	public final List<ResourceLocation> sounds = new ArrayList<>();
	public ResourceLocation biome = new ResourceLocation("the_void");

	public Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.clientSide = clientSide;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return clientSide;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR).state;
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		return biome::equals;
	}

	@Override
	public boolean m_46861_(BlockPos pos) {
		// Sky counts as visible when no stored non-air block lies above in the same column;
		// Minecraft checks sky light instead.
		return blocks.entrySet().stream().noneMatch(e -> e.getValue() != Blocks.AIR && e.getKey().m_123341_() == pos.m_123341_() && e.getKey().m_123343_() == pos.m_123343_() && e.getKey().m_123342_() > pos.m_123342_());
	}

	@Override
	public RandomSource m_213780_() {
		return random;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		// Tests only each entity's position, not its bounding box as Minecraft does.
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.x, e.y, e.z) && filter.test(e)).toList();
	}

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		// Only records the sound; player, volume and pitch are ignored and nothing reaches
		// clients.
		played(sound, source, pos.toString());
	}

	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_5594_(player, pos, sound, source, volume, pitch);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		played(sound, source, x + " " + y + " " + z);
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		m_7785_(x, y, z, sound, source, volume, pitch, distanceDelay);
	}

	private void played(SoundEvent sound, SoundSource source, String where) {
		sounds.add(sound.location);
		Game.print("sound", sound.location + " (" + source + ") at " + where);
		JsonObject soundsJson = Game.json("assets/" + sound.location.getNamespace() + "/sounds.json");
		if (soundsJson == null || !soundsJson.has(sound.location.m_135815_()))
			Game.print("warning", "sound " + sound.location + " is missing from its sounds.json");
	}
}
