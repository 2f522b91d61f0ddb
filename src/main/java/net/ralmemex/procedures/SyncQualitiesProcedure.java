package net.ralmemex.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.ralmemex.RalmeMexMod;
import net.ralmemex.network.RalmeMexModVariables;

@EventBusSubscriber
public class SyncQualitiesProcedure {
	
	/**
	 * Registered on the mod bus so its network message is added during common setup.
	 */
	@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
	public record QualityMessage(String quality, boolean clear) implements CustomPacketPayload {
	    public static final CustomPacketPayload.Type<QualityMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("quality_equipment", "init_quality"));
	    public static final StreamCodec<RegistryFriendlyByteBuf, QualityMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, QualityMessage message) -> {
	        buffer.writeUtf(message.quality);
	        buffer.writeBoolean(message.clear);
	    }, (RegistryFriendlyByteBuf buffer) -> new QualityMessage(buffer.readUtf(), buffer.readBoolean()));

		@Override
		public CustomPacketPayload.Type<QualityMessage> type() {
			return TYPE;
		}

		public static void handleData(final QualityMessage message, final IPayloadContext context) {
			// Only server-to-client packets are handled; anything else is ignored.
			if (context.flow() == PacketFlow.CLIENTBOUND) {
				context.enqueueWork(() -> {
					// The first packet of a login batch wipes every client-side quality and
					// reforge list, so reconnecting does not duplicate entries.
					if (message.clear) {
						RalmeMexModVariables.qualities.clear();
						RalmeMexModVariables.toolreforges.clear();
						RalmeMexModVariables.bowreforges.clear();
						RalmeMexModVariables.shieldreforges.clear();
						RalmeMexModVariables.armorreforges.clear();
						RalmeMexModVariables.helmetreforges.clear();
						RalmeMexModVariables.chestplatereforges.clear();
						RalmeMexModVariables.leggingsreforges.clear();
						RalmeMexModVariables.bootsreforges.clear();
						RalmeMexModVariables.baublereforges.clear();
					}
	            	// Parsing and designation run on the main thread; any exception disconnects
	            	// the client with its message.
	            	JsonObject quality = (JsonObject)(new Gson().fromJson(message.quality, JsonObject.class));
	            	RalmeMexModVariables.qualities.add(quality);
	            	DesignateQualityTypesProcedure.execute(quality);
	            }).exceptionally(e -> {
	                context.connection().disconnect(Component.literal(e.getMessage()));
	                return null;
	            });
	        }
		}
		@SubscribeEvent
	    public static void registerMessage(FMLCommonSetupEvent event){
	    	RalmeMexMod.addNetworkMessage(QualityMessage.TYPE, QualityMessage.STREAM_CODEC, QualityMessage::handleData);
	    }
	}
	
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
    	// Only the first message carries clear=true, so the client rebuilds its lists from
    	// scratch. If there are no qualities nothing is sent, and the client keeps its old lists.
    	boolean clear = true;
    	for(Object o : RalmeMexModVariables.qualities) {
	    	JsonObject quality = (JsonObject)o;
	    	PacketDistributor.sendToPlayer((ServerPlayer)event.getEntity(), new QualityMessage(quality.toString(), clear));
	    	if(clear) clear = false;
    	}
    }
}
