/*
 * Stores a toll barrier's settings (open time in seconds, price per block, arm length) and the
 * game tick at which an open barrier must close. It saves them to NBT and sends them to clients as
 * the full update tag. serverTick runs a timer from the block's OPEN state property: when OPEN
 * becomes true it sets a deadline, and when game time reaches it, it sets OPEN false and calls
 * TollBarrierBlock.setArmOpen. The setters clamp their input and call setChanged so the data is
 * saved.
 */
package net.mcreator.immersionintrafficcontext.block.entity;

import net.mcreator.immersionintrafficcontext.block.TollBarrierBlock;
import net.mcreator.immersionintrafficcontext.init.ImmersionInTrafficContextModBlockEntities;
import net.mcreator.immersionintrafficcontext.procedures.ETCTollLogic;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 收费闸机 - 默认 10 秒持续通行 + 每格 0.02 元。
 */
public class TollBarrierBlockEntity extends BlockEntity {

	private int openSeconds = TollBarrierBlock.DEFAULT_OPEN_SECONDS;
	private double pricePerBlock = ETCTollLogic.DEFAULT_PRICE_PER_BLOCK;
	private double armLength = TollBarrierBlock.DEFAULT_ARM_LENGTH; // 杆长（横杆总长）

	private long openUntil = 0L;
	/**
	 * Neither saved nor put in the update tag, so this value exists only on the side that sets it;
	 * it starts at -1.
	 */
	private float animationProgress = -1f;

	public TollBarrierBlockEntity(BlockPos pos, BlockState state) {
		super(ImmersionInTrafficContextModBlockEntities.TOLL_BARRIER.get(), pos, state);
	}

	@Override
	public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		// Missing keys load as the defaults. OpenUntil has no such check because getLong gives 0
		// for an absent key, and serverTick reads 0 as "timer not started".
		this.openSeconds = tag.contains("OpenSeconds") ? tag.getInt("OpenSeconds") : TollBarrierBlock.DEFAULT_OPEN_SECONDS;
		this.pricePerBlock = tag.contains("PricePerBlock") ? tag.getDouble("PricePerBlock") : ETCTollLogic.DEFAULT_PRICE_PER_BLOCK;
		this.armLength = tag.contains("ArmLength") ? tag.getDouble("ArmLength") : TollBarrierBlock.DEFAULT_ARM_LENGTH;
		this.openUntil = tag.getLong("OpenUntil");
	}

	@Override
	public void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.putInt("OpenSeconds", openSeconds);
		tag.putDouble("PricePerBlock", pricePerBlock);
		tag.putDouble("ArmLength", armLength);
		tag.putLong("OpenUntil", openUntil);
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		// The update tag holds all the saved data, so clients get every setting plus OpenUntil.
		return saveWithFullMetadata(registries);
	}

	// ============ 配置参数 ============

	public int getOpenSeconds() {
		// loadAdditional does not clamp, so a stored 0 or negative value still reads as at least 1
		// here.
		return Math.max(1, openSeconds);
	}

	public void setOpenSeconds(int seconds) {
		// For example, 0 becomes 1 and 5000 becomes 3600.
		this.openSeconds = Math.max(1, Math.min(3600, seconds));
		setChanged();
	}

	public double getPricePerBlock() {
		// setPricePerBlock(0) stores 0, but this getter then returns the default price.
		return pricePerBlock <= 0 ? ETCTollLogic.DEFAULT_PRICE_PER_BLOCK : pricePerBlock;
	}

	public void setPricePerBlock(double price) {
		this.pricePerBlock = Math.max(0, Math.min(1000, price));
		setChanged();
	}

	/** 横杆总长度（格） */
	public double getArmLength() {
		return armLength > 0 ? armLength : TollBarrierBlock.DEFAULT_ARM_LENGTH;
	}

	public void setArmLength(double length) {
		this.armLength = Math.max(TollBarrierBlock.MIN_ARM_LENGTH, Math.min(TollBarrierBlock.MAX_ARM_LENGTH, length));
		setChanged();
	}

	public float getAnimationProgress() {
		return animationProgress;
	}

	public void setAnimationProgress(float progress) {
		this.animationProgress = progress;
	}

	public long getOpenUntil() {
		return openUntil;
	}

	public void setOpenUntil(long gameTime) {
		// Negative times become 0. Flag 3 makes sendBlockUpdated send the new data to clients.
		this.openUntil = Math.max(0, gameTime);
		setChanged();
		if (level != null)
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	/**
	 * 强制把当前状态推一遍给客户端。
	 */
	public void syncToClient() {
		setChanged();
		if (level != null)
			level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
	}

	// ============ 服务端 tick ============

	public static void serverTick(Level level, BlockPos pos, BlockState state, TollBarrierBlockEntity be) {
		boolean open = state.getValue(TollBarrierBlock.OPEN);
		if (!open) {
			// The block can be closed in other ways, which leaves an old deadline; clearing it
			// lets the next opening start a new timer below.
			if (be.openUntil != 0L)
				be.setOpenUntil(0L);
			return;
		}
		// 第一次 tick：开始计时
		if (be.openUntil <= 0L) {
			// One second is 20 ticks: 10 seconds at game time 1000 gives 1200. Returning here
			// means the close check starts on the next tick.
			be.setOpenUntil(level.getGameTime() + (long) be.getOpenSeconds() * 20L);
			return;
		}
		// 计时到：自动关闭
		if (level.getGameTime() >= be.openUntil) {
			// Set directly instead of through setOpenUntil, so no extra client update is sent;
			// setBlock with flag 3 already sends the state change.
			be.openUntil = 0L;
			BlockState closed = state.setValue(TollBarrierBlock.OPEN, false);
			level.setBlock(pos, closed, 3);
			TollBarrierBlock.setArmOpen(level, pos, closed, false);
			be.setChanged();
		}
	}

}
