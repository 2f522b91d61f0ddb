// Stand-in for Minecraft's render state: records the textures bound and checks that each one is a resource of a pack with a pack.mcmeta, instead of drawing.
package com.mojang.blaze3d.systems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
	/** Every texture bound, in order. */
	public static final List<ResourceLocation> BOUND = new ArrayList<>();
	/** The texture later blits draw. */
	public static ResourceLocation texture;

	public static void m_157429_(float red, float green, float blue, float alpha) {
	}

	public static void m_69478_() {
	}

	public static void m_69453_() {
	}

	public static void m_69461_() {
	}

	public static void m_157456_(int unit, ResourceLocation location) {
		ClassLoader resources = Thread.currentThread().getContextClassLoader();
		if (resources.getResource("pack.mcmeta") == null)
			throw new IllegalStateException("No pack.mcmeta: the mod's resources are not a pack, so " + location + " is not served");
		// Throws on a missing texture; Minecraft instead draws its missing-texture pattern.
		if (resources.getResource("assets/" + location.getNamespace() + "/" + location.getPath()) == null)
			throw new IllegalStateException("Missing texture " + location);
		texture = location;
		BOUND.add(location);
	}
}
