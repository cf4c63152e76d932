/*
 * Reads one integer property from a block state and turns it into a light level, returning 0 when
 * either argument is null.
 */
package net.mcreator.immersionintrafficcontext.procedures;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * 根据交通灯状态返回亮度值
 * 0 -> 12
 * 1 -> 6
 * 2 -> 15
 */
public class TrafficLightsLiangDuProcedure {
	public static double getLightValue(BlockState state, IntegerProperty property) {
		// 空检查
		if (state == null || property == null)
			return 0.0;

		// 获取整数值
		Integer value = state.getValue(property);
		// Switching on a null Integer would throw on unboxing, so null is turned into 0 here.
		if (value == null)
			return 0.0;

		// 根据状态返回对应亮度
		switch (value) {
		case 0:
			return 12.0;
		case 1:
			return 6.0;
		case 2:
			return 15.0;
		// Any other value, such as 3 or -1, gives 0.
		default:
			return 0.0;
		}
	}
}
