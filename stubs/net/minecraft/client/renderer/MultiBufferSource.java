// Stand-in for Minecraft's MultiBufferSource (not rebuilt here): hands out a vertex sink per render type.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Stand-in buffer source: one counting sink per render type asked for, kept so a caller can see them. */
    final class Recording implements MultiBufferSource {
        public final Map<RenderType, VertexConsumer.Counting> buffers = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, t -> new VertexConsumer.Counting());
        }
    }
}
