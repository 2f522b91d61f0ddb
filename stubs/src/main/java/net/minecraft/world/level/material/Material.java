// Stand-in for Minecraft's Material: f_76278_ is stone.
package net.minecraft.world.level.material;

public class Material {
	public static final Material f_76278_ = new Material();
}
