package sshh.ebalia.thesilence.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;

import sshh.ebalia.thesilence.init.TheSilenceModEntities;

/**
 * Has no attribute factory of its own: registerAttributes uses the one it inherits.
 */
public class LaCosaRealEntity extends Spider {
	/**
	 * Constructor for the spawn packet: the packet is not read, and the type is always
	 * LA_COSA_REAL. TiempoEntidadProcedure looks this class up after the bed scare.
	 */
	public LaCosaRealEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheSilenceModEntities.LA_COSA_REAL.get(), world);
	}

	public LaCosaRealEntity(EntityType<LaCosaRealEntity> type, Level world) {
		super(type, world);
	}

	public static void init() {
	}
}
