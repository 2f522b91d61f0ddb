/*
 * Draws the Hitboxreach entity with a humanoid model taken from one model layer, adds an armor
 * layer built from two more humanoid models, and returns the same texture for every entity.
 */
package net.ralmemex.client.renderer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.ralmemex.entity.HitboxreachEntity;

public class HitboxreachRenderer extends HumanoidMobRenderer<HitboxreachEntity, HumanoidModel<HitboxreachEntity>> {
	public HitboxreachRenderer(EntityRendererProvider.Context context) {
		super(context, new HumanoidModel<HitboxreachEntity>(context.m_174023_(ModelLayers.f_171162_)), 0f);
		// Each of the two armor models is built from its own ModelLayers field, separate from the
		// body model's layer.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_))));
	}

	@Override
	public ResourceLocation m_5478_(HitboxreachEntity entity) {
		return new ResourceLocation("quality_equipment:textures/dad.png");
	}
}
