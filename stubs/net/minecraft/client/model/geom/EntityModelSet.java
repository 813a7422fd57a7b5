// Stand-in for Minecraft's EntityModelSet (not rebuilt here): layer -> LayerDefinition, baked on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

    public EntityModelSet() {
        // Both player layers get the plain humanoid mesh here. Minecraft builds them from
        // PlayerModel's mesh, which adds sleeve, jacket, pants, ear and cloak parts, and gives
        // player_slim arms 3 pixels wide.
        roots.put(ModelLayers.f_171162_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0f), 64, 64));
        roots.put(ModelLayers.f_171166_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0f), 64, 64));
        roots.put(ModelLayers.f_171223_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0f), 64, 64));
        roots.put(ModelLayers.f_171164_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.5f), 0f), 64, 32));
        roots.put(ModelLayers.f_171165_, LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(1.0f), 0f), 64, 32));
    }

    public ModelPart m_171103_(ModelLayerLocation layer) {
        LayerDefinition definition = roots.get(layer);
        if (definition == null)
            throw new IllegalArgumentException("No model for layer " + layer);
        return definition.m_171564_();
    }

    /** Stand-in: takes the layer definitions registered through EntityRenderersEvent.RegisterLayerDefinitions. */
    public void putAll(Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions) {
        definitions.forEach((layer, supplier) -> roots.put(layer, supplier.get()));
    }

    public void put(ModelLayerLocation layer, LayerDefinition definition) {
        roots.put(layer, definition);
    }

    public boolean has(ModelLayerLocation layer) {
        return roots.containsKey(layer);
    }
}
