/*
 * Slotless menu behind the barrier config GUI, created on both sides. The block position is read
 * from the opening buffer. Each getter looks up the TollBarrierBlockEntity there and falls back to
 * a default when there is none. The class also holds the MenuAccessor state map through which
 * edited text values reach the server.
 */
package net.mcreator.immersionintrafficcontext.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.immersionintrafficcontext.block.TollBarrierBlock;
import net.mcreator.immersionintrafficcontext.block.entity.TollBarrierBlockEntity;
import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModMenus;
import net.mcreator.immersionintrafficcontext.procedures.ETCTollLogic;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TollBarrierConfigGUIMenu extends AbstractContainerMenu implements ImmersionInTrafficContextModMenus.MenuAccessor {
	/**
	 * Each side has its own map; the client's entries reach the server's copy through
	 * MenuStateUpdateMessage.
	 */
	private final Map<String, Object> menuState = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public TollBarrierConfigGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(ImmersionInTrafficContextModMenus.TOLL_BARRIER_CONFIG_GUI.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// Without extra data, x, y and z stay 0, so the getters look at 0, 0, 0.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}

	private TollBarrierBlockEntity barrier() {
		// The block entity is looked up again on every call, so a barrier broken while the GUI is
		// open makes the getters return their defaults.
		return world.getBlockEntity(new BlockPos(x, y, z)) instanceof TollBarrierBlockEntity be ? be : null;
	}

	public int getOpenSeconds() {
		return barrier() != null ? barrier().getOpenSeconds() : TollBarrierBlock.DEFAULT_OPEN_SECONDS;
	}

	public double getPricePerBlock() {
		return barrier() != null ? barrier().getPricePerBlock() : ETCTollLogic.DEFAULT_PRICE_PER_BLOCK;
	}

	public double getArmLength() {
		return barrier() != null ? barrier().getArmLength() : TollBarrierBlock.DEFAULT_ARM_LENGTH;
	}

	@Override
	public Map<String, Object> getMenuState() {
		return menuState;
	}

	@Override
	public boolean stillValid(Player player) {
		// Always true, so the menu is not closed by distance or by the barrier being removed.
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		// There are no slots, so shift-clicking moves nothing.
		return ItemStack.EMPTY;
	}
}
