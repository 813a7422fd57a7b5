// Stand-in for Forge's RegisterNamedRenderTypesEvent (not rebuilt here): keeps each name with its block and entity render types.
package net.minecraftforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.eventbus.api.Event;

public class RegisterNamedRenderTypesEvent extends Event {
    private final Map<String, List<RenderType>> renderTypes = new LinkedHashMap<>();

    public RegisterNamedRenderTypesEvent() {
    }

    public void register(String name, RenderType blockRenderType, RenderType entityRenderType) {
        register(name, blockRenderType, entityRenderType, entityRenderType);
    }

    public void register(String name, RenderType blockRenderType, RenderType entityRenderType, RenderType fabulousEntityRenderType) {
        // Keyed by the bare name with no chunk-layer check; Forge prefixes the active mod's
        // namespace and checks the block type.
        if (renderTypes.containsKey(name))
            throw new IllegalStateException("Render type " + name + " is already registered");
        renderTypes.put(name, List.of(blockRenderType, entityRenderType, fabulousEntityRenderType));
    }
}
