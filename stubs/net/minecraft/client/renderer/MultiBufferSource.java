// Stand-in for Minecraft 1.21.4: buffers by render type. Drawing a batch adds its boxes to
// BufferSource.drawn, where a run reads the frame.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<VertexConsumer.Box> drawn = new ArrayList<>();
        private final Map<RenderType, VertexConsumer> pending = new HashMap<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            return pending.computeIfAbsent(type, t -> new VertexConsumer());
        }

        public void endBatch(RenderType type) {
            VertexConsumer buffer = pending.remove(type);
            if (buffer != null) {
                drawn.addAll(buffer.boxes);
            }
        }
    }
}
