// Stand-in for Minecraft.
package net.minecraft.client.resources.model;

import java.util.*;

public class ModelManager {
	private final BakedModel missingModel = new BakedModel() {};
	public final Map<ModelResourceLocation, BakedModel> models = new LinkedHashMap<>();

	public BakedModel getModel(ModelResourceLocation model) { return models.getOrDefault(model, missingModel); }
	public BakedModel getMissingModel() { return missingModel; }

	public void load(ModelResourceLocation model) {
		// Stores an empty model whenever the JSON resource exists; nothing is parsed.
		if (getClass().getResource("/assets/" + model.id().getNamespace() + "/models/" + model.id().getPath() + ".json") != null)
			models.put(model, new BakedModel() {});
	}
}
