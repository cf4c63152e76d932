// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

public final class Shapes {
	public static VoxelShape empty() { return box(0, 0, 0, 0, 0, 0); }
	public static VoxelShape block() { return box(0, 0, 0, 1, 1, 1); }
	public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) { return new VoxelShape(minX, minY, minZ, maxX, maxY, maxZ); }

	/**
	 * Gives the bounding box of both shapes, not the exact union that Minecraft keeps.
	 */
	public static VoxelShape or(VoxelShape a, VoxelShape b) {
		return a.isEmpty() ? b : b.isEmpty() ? a : box(Math.min(a.minX(), b.minX()), Math.min(a.minY(), b.minY()), Math.min(a.minZ(), b.minZ()),
				Math.max(a.maxX(), b.maxX()), Math.max(a.maxY(), b.maxY()), Math.max(a.maxZ(), b.maxZ()));
	}
}
