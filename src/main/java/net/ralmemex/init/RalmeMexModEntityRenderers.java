/*
 * Binds HitboxreachRenderer to the hitboxreach entity type during client renderer registration.
 */
package net.ralmemex.init;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralmemex.client.renderer.HitboxreachRenderer;

/**
 * value = Dist.CLIENT keeps this class from loading on a dedicated server, where the renderer
 * class does not exist.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RalmeMexModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(RalmeMexModEntities.HITBOXREACH.get(), HitboxreachRenderer::new);
	}
}
