// Stand-in for Minecraft's PartDefinition (not rebuilt here): a real tree of named parts; bake builds ModelParts.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    private final List<CubeDefinition> cubes;
    private final PartPose partPose;
    /**
     * Children keep insertion order here, so baking visits them in the order they were added;
     * Minecraft's PartDefinition holds them in a plain HashMap with no such order.
     */
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();

    PartDefinition(List<CubeDefinition> cubes, PartPose partPose) {
        this.cubes = cubes;
        this.partPose = partPose;
    }

    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        PartDefinition child = new PartDefinition(builder.m_171557_(), pose);
        PartDefinition old = children.put(name, child);
        if (old != null)
            child.children.putAll(old.children);
        return child;
    }

    public Map<String, PartDefinition> children() {
        return children;
    }

    public PartPose pose() {
        return partPose;
    }

    public ModelPart m_171583_(int texWidth, int texHeight) {
        Map<String, ModelPart> baked = children.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey,
                e -> e.getValue().m_171583_(texWidth, texHeight), (a, b) -> a, LinkedHashMap::new));
        List<ModelPart.Cube> bakedCubes = cubes.stream().map(c -> c.m_171455_(texWidth, texHeight)).collect(Collectors.toList());
        ModelPart part = new ModelPart(bakedCubes, baked);
        part.m_233560_(partPose);
        part.m_171322_(partPose);
        return part;
    }
}
