// Stand-in for Minecraft's MultiBufferSource: where drawn geometry would go.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
	class BufferSource implements MultiBufferSource {
	}
}
