// Stand-in for Minecraft's Biome: only a type here; a level's biome is its id.
package net.minecraft.world.level.biome;

public class Biome {
}
