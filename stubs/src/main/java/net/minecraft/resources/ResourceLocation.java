// Stand-in for Minecraft's ResourceLocation: a namespaced id, "minecraft" when no namespace is given; invalid ids are refused.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	public ResourceLocation {
		// Throws IllegalArgumentException; Minecraft throws ResourceLocationException.
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+"))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + namespace + ":" + path);
	}

	public ResourceLocation(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
