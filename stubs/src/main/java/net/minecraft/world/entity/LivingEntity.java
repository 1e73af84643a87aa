// Stand-in for Minecraft's LivingEntity: needs attributes to exist; keeps effects and counts them down each tick.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

import standin.Game;

public class LivingEntity extends Entity {
	public final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		if (type != null && type.attributes == null)
			throw new IllegalStateException("Entity " + this + " has no attributes");
	}

	public boolean m_7292_(MobEffectInstance effect) {
		MobEffectInstance old = activeEffects.get(effect.effect);
		if (old == null)
			Game.print("effect", this + " + " + effect.effect + " (" + effect.duration + " ticks)");
		else if (effect.amplifier <= old.amplifier && effect.duration <= old.duration)
			return false;
		// Replaces outright, so a weaker but longer effect overwrites a stronger one, whereas
		// Minecraft keeps the stronger and stores the longer as hidden.
		activeEffects.put(effect.effect, effect);
		return true;
	}

	public boolean addEffect(MobEffectInstance effect) {
		return m_7292_(effect);
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	public Collection<MobEffectInstance> m_21220_() {
		return activeEffects.values();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		activeEffects.values().removeIf(effect -> --effect.duration <= 0);
	}
}
