// Stand-in for Minecraft's LevelAccessor: what the procedures ask of a level.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public interface LevelAccessor {
	boolean m_5776_();

	BlockState m_8055_(BlockPos pos);

	Holder<Biome> m_204166_(BlockPos pos);

	boolean m_46861_(BlockPos pos);

	RandomSource m_213780_();

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter);

	default boolean isClientSide() {
		return m_5776_();
	}

	default Holder<Biome> getBiome(BlockPos pos) {
		return m_204166_(pos);
	}

	default RandomSource getRandom() {
		return m_213780_();
	}

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		return m_6443_(type, box, filter);
	}
}
