// Stand-in for Minecraft's RandomSource, on java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
	public static RandomSource create() {
		return new RandomSource();
	}

	public float m_188501_() {
		return nextFloat();
	}
}
