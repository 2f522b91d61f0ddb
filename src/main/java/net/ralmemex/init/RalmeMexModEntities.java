/*
 * Registers the hitboxreach entity type under quality_equipment and handles two mod-bus events.
 * During common setup, HitboxreachEntity.init() is queued to run on the main thread. At attribute
 * creation, the attributes from HitboxreachEntity.createAttributes() are attached to the type.
 * HITBOXREACH.get() resolves in registerAttributes because that event fires after entity
 * registration.
 */
package net.ralmemex.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralmemex.entity.HitboxreachEntity;

/**
 * Both events handled here are posted on the mod bus; these handlers would never receive them on
 * the Forge bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RalmeMexModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITIES, "quality_equipment");
	public static final RegistryObject<EntityType<HitboxreachEntity>> HITBOXREACH = register("hitboxreach",
			EntityType.Builder.<HitboxreachEntity>m_20704_(HitboxreachEntity::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HitboxreachEntity::new)
					.m_20719_().m_20699_(1.6f, 2.5f));

	/**
	 * The supplier builds the type only when the registry event runs, passing it the same name
	 * used as the registry id.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork defers init to the main thread, because common setup handlers can run in
		// parallel with other mods.
		event.enqueueWork(() -> {
			HitboxreachEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(HITBOXREACH.get(), HitboxreachEntity.createAttributes().m_22265_());
	}
}
