// Stand-in for Minecraft's Entity: position, rotation, persistent data and the flags the host sets.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Game;

public class Entity {
	private static int nextId;
	private final int id = ++nextId;
	public final EntityType<?> type;
	public Level level;
	public double x, y, z;
	public float yRot, xRot;
	public boolean inWater, sprinting, sneaking;
	private final CompoundTag persistentData = new CompoundTag();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return m_9236_();
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public double getX() {
		return m_20185_();
	}

	public double getY() {
		return m_20186_();
	}

	public double getZ() {
		return m_20189_();
	}

	public int m_19879_() {
		return id;
	}

	public CompoundTag getPersistentData() {
		return persistentData;
	}

	public boolean m_20069_() {
		return inWater;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public boolean isSprinting() {
		return m_20142_();
	}

	public boolean m_6144_() {
		return sneaking;
	}

	public boolean isShiftKeyDown() {
		return m_6144_();
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void setYRot(float yRot) {
		m_146922_(yRot);
	}

	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		// The anchor is ignored and the eyes are fixed 1.62 above y, while Minecraft uses the
		// anchor and the entity's eye height.
		double dx = target.x - x, dy = target.y - (y + 1.62), dz = target.z - z;
		yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
		xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
	}

	public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		m_7618_(anchor, target);
	}

	/**
	 * Empty here, so velocity is dropped, unlike Minecraft, which stores it.
	 */
	public void m_20334_(double x, double y, double z) {
	}

	public void setDeltaMovement(double x, double y, double z) {
		m_20334_(x, y, z);
	}

	public void m_146870_() {
		level.entities.remove(this);
		Game.print("remove", toString());
	}

	public void m_8119_() {
		m_6075_();
	}

	public void m_6075_() {
	}

	@Override
	public String toString() {
		// Only the type's key, unlike Minecraft's fuller toString.
		return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(type));
	}
}
