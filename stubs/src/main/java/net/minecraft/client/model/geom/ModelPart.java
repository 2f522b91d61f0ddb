// Stand-in for Minecraft's ModelPart: the baked form of a model layer.
package net.minecraft.client.model.geom;

public class ModelPart {
}
