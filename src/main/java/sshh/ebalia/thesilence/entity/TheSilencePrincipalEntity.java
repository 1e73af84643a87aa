/*
 * A hostile mob that may remove itself at the start of a tick; a check through
 * SeVaEntidadProcedure, made on one side only, decides whether it stays.
 */
package sshh.ebalia.thesilence.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import sshh.ebalia.thesilence.init.TheSilenceModEntities;
import sshh.ebalia.thesilence.procedures.SeVaEntidadProcedure;

public class TheSilencePrincipalEntity extends Monster {
	public TheSilencePrincipalEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheSilenceModEntities.THE_SILENCE_PRINCIPAL.get(), world);
	}

	public TheSilencePrincipalEntity(EntityType<TheSilencePrincipalEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Asks before its own effects count down, so the one-tick MIEDO_SE_VA queued for it is seen.
	 */
	@Override
	public void m_6075_() {
		// The procedure is asked only when m_9236_().m_5776_() is false; otherwise, or when the
		// procedure returns false, the normal tick below runs.
		if (!this.m_9236_().m_5776_() && SeVaEntidadProcedure.execute(this.m_9236_(), this)) {
			this.m_146870_();
			// Returning here skips super.m_6075_(), so the removed entity does none of its usual
			// tick work.
			return;
		}
		super.m_6075_();
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22281_, 3);
	}
}
