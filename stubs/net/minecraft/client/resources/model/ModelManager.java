// Stand-in for Minecraft's ModelManager (not rebuilt here): the baked models by id, as the model events leave them.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private final Map<ResourceLocation, BakedModel> models = new HashMap<>();
}
