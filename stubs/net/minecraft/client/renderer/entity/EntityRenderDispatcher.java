// Stand-in for Minecraft's EntityRenderDispatcher (not rebuilt here): entity type -> renderer, built from the registered providers.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    /**
     * Looks up by entity type only; Minecraft picks player renderers by skin model, so here a
     * player needs its type registered.
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        return m_114382_(entity);
    }

    /** Stand-in for the resource reload: builds one renderer per registered provider. */
    public void createRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers, EntityModelSet models, ModelManager modelManager) {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, itemRenderer, models, modelManager);
        renderers.clear();
        providers.forEach((type, provider) -> renderers.put(type, provider.m_174010_(context)));
    }

    public Map<EntityType<?>, EntityRenderer<?>> getRenderers() {
        return renderers;
    }
}
