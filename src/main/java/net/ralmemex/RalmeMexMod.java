package net.ralmemex;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.ralmemex.init.RalmeMexModBlockEntities;
import net.ralmemex.init.RalmeMexModBlocks;
import net.ralmemex.init.RalmeMexModEnchantments;
import net.ralmemex.init.RalmeMexModEntities;
import net.ralmemex.init.RalmeMexModMenus;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * The mod's start: Forge constructs it once, with the mod bus current, and every deferred register
 * is attached to that bus here so its entries are made in the registry phase.
 */
@Mod("quality_equipment")
public class RalmeMexMod {
	public static final Logger LOGGER = LogManager.getLogger(RalmeMexMod.class);
	public static final String MODID = "quality_equipment";
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The client and server checks both accept only the exact string "1". A peer using any other
	 * PROTOCOL_VERSION is refused, so bump it whenever a message layout changes.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * This is the next id to hand out and it only grows. Nothing guards it, so messages must be
	 * added from one thread.
	 */
	private static int messageID = 0;

	public RalmeMexMod() {
		// The bus is read here, while this mod is being constructed, so every register below
		// attaches to this mod's bus.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		RalmeMexModBlocks.REGISTRY.register(bus);
		RalmeMexModBlockEntities.REGISTRY.register(bus);
		RalmeMexModEnchantments.REGISTRY.register(bus);
		RalmeMexModEntities.REGISTRY.register(bus);
		RalmeMexModMenus.REGISTRY.register(bus);
	}

	/**
	 * Messages are numbered in the order they are added, so both sides must add the same messages in
	 * the same order.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// The message is registered before the counter moves, so the first message gets id 0, the
		// second 1, and so on.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public static class CuriosApiHelper {
		/**
		 * The player's equipped curios, or null when the player has none. Only call it with Curios
		 * loaded.
		 */
		public static IItemHandler getCuriosInventory(Player player) {
			// orElse(null) turns an absent handler into null, so every caller must check for null
			// before use.
			return CuriosApi.getCuriosHelper().getEquippedCurios(player).orElse(null);
		}
	}
}
