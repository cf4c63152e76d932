// Stand-in for NeoForge.
package net.neoforged.neoforge.client.model.data;

public enum ModelData {
	EMPTY
}
