/*
 * Menu for the world-start screen, used on server and client: it records the opening player, that
 * player's level, and the block position decoded from the extra-data buffer.
 */
package sshh.ebalia.thesilence.world.inventory;

import java.util.HashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import sshh.ebalia.thesilence.init.TheSilenceModMenus;

/**
 * Menu with no slots; the buffer carries the block position it was opened at.
 */
public class AliniciarmundoVerMenu extends AbstractContainerMenu {
	/**
	 * Static, so every open menu of this type, for any player, shares the same map.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public AliniciarmundoVerMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(TheSilenceModMenus.ALINICIARMUNDO_VER.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		// The buffer must start with a BlockPos, as AlIniciarMundoProcedure and
		// NetworkHooks.openScreen supply; anything else misreads the position.
		BlockPos pos = extraData.m_130135_();
		this.x = pos.m_123341_();
		this.y = pos.m_123342_();
		this.z = pos.m_123343_();
	}
}
