// Stand-in for Minecraft's ItemRenderer: records each item drawn and where its origin lands, instead of drawing it.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	/** One item drawn: the stack, how it is shown, and its origin relative to the camera. */
	public record Rendered(ItemStack stack, ItemDisplayContext context, Vector3f position) {
	}

	public final List<Rendered> rendered = new ArrayList<>();

	public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
		// Light, overlay, buffers and seed are ignored; nothing is drawn.
		rendered.add(new Rendered(stack, context, pose.pose().transformPosition(new Vector3f())));
	}
}
