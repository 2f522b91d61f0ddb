/*
 * Sends the server's list of quality JSON objects to each player who logs in, one packet per
 * quality. The first packet of a login carries clear=true. The client handler then empties the
 * quality list and every reforge list before adding anything, so the client's lists end up as a
 * copy of the server's. Each received quality is parsed, added to qualities and passed to
 * DesignateQualityTypesProcedure. The message type is registered with the mod's network channel
 * during common setup.
 */
package net.ralmemex.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.ralmemex.RalmeMexMod;
import net.ralmemex.network.RalmeMexModVariables;

@Mod.EventBusSubscriber
public class SyncQualitiesProcedure {
	
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	public record QualityMessage(String quality, boolean clear) {
	    public static void encode(QualityMessage message, FriendlyByteBuf buffer) {
	        // Fields are written in the same order that decode reads them.
	        buffer.writeUtf(message.quality);
	        buffer.writeBoolean(message.clear);
	    }

	    public static QualityMessage decode(FriendlyByteBuf buffer) {
	        return new QualityMessage(buffer.readUtf(), buffer.readBoolean());
	    }

		public static void handleData(final QualityMessage message, final Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Only server-to-client packets are handled; anything else is ignored. Over a memory
			// connection the server is in this game and its lists are the client's, so they are left alone.
			if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT && !context.getNetworkManager().isMemoryConnection()) {
				// The lists are changed in the enqueued work, not on the network thread.
				context.enqueueWork(() -> {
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
	            	// Malformed JSON throws inside the work, and the exceptionally handler then
	            	// disconnects with that exception's message.
	            	JsonObject quality = new Gson().fromJson(message.quality, JsonObject.class);
	            	RalmeMexModVariables.qualities.add(quality);
	            	DesignateQualityTypesProcedure.execute(quality);
	            }).exceptionally(e -> {
	                context.getNetworkManager().disconnect(Component.literal(e.getMessage()));
	                return null;
	            });
	        }
			// Packets that were ignored above are still marked as handled.
			context.setPacketHandled(true);
		}
		@SubscribeEvent
	    public static void registerMessage(FMLCommonSetupEvent event){
	    	// Registration runs at common setup through the mod event bus, which the nested
	    	// annotation subscribes this record to.
	    	RalmeMexMod.addNetworkMessage(QualityMessage.class, QualityMessage::encode, QualityMessage::decode, QualityMessage::handleData);
	    }
	}
	
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
    	// With three qualities, the packets carry clear as true, false, false. With none, nothing
    	// is sent and the client's lists stay as they were.
    	boolean clear = true;
    	for(Object o : RalmeMexModVariables.qualities) {
	    	JsonObject quality = (JsonObject)o;
	    	// Each packet goes only to the player who just logged in.
	    	RalmeMexMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer)event.getEntity()), new QualityMessage(quality.toString(), clear));
	    	if(clear) clear = false;
    	}
    }
}
