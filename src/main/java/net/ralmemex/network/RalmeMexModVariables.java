/*
 * Holds the mod's global state: static quality lists that LoadQualitiesProcedure clears and
 * refills on server start, and a capability of seven fields for each player. Each Player entity
 * gets its own PlayerVariables through PlayerVariablesProvider, created on first lookup. Server
 * code changes the fields and calls syncPlayerVariables, which sends a PlayerVariablesSyncMessage;
 * the client handler copies it into the client player's copy. The message is registered in common
 * setup, which must happen before any sync is sent.
 */
package net.ralmemex.network;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.ralmemex.RalmeMexMod;

/**
 * The mod's shared state: the quality lists, which hold JsonObjects, and each player's variables,
 * kept in a capability that every player gets when it is made.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RalmeMexModVariables {
	/**
	 * Every loaded quality in file order; the lists below hold the same objects sorted by
	 * DesignateQualityTypesProcedure, so one quality can sit in several lists.
	 * ApplyBaubleModifiersProcedure numbers modifier ids by position, so reordering a list changes
	 * the ids.
	 */
	public static ArrayList<Object> qualities = new ArrayList<>();
	public static ArrayList<Object> toolreforges = new ArrayList<>();
	public static ArrayList<Object> bowreforges = new ArrayList<>();
	public static ArrayList<Object> shieldreforges = new ArrayList<>();
	public static ArrayList<Object> armorreforges = new ArrayList<>();
	public static ArrayList<Object> helmetreforges = new ArrayList<>();
	public static ArrayList<Object> chestplatereforges = new ArrayList<>();
	public static ArrayList<Object> leggingsreforges = new ArrayList<>();
	public static ArrayList<Object> bootsreforges = new ArrayList<>();
	public static ArrayList<Object> baublereforges = new ArrayList<>();
	/**
	 * The anonymous CapabilityToken subclass keeps the generic type for CapabilityManager;
	 * getCapability compares against this one instance by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Ties encoder, decoding constructor and handler together; the constructor must read
		// fields in exactly the order buffer writes them.
		RalmeMexMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * This nested class listens on the default Forge event bus, where AttachCapabilitiesEvent
	 * fires, unlike the outer class on the mod bus.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilityProvider {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only players get the capability, and each gets a new provider, so no two players
			// share a PlayerVariables.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("quality_equipment", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Created on first resolve, then the same object is returned for every later lookup on
		 * this entity.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PlayerVariables::new);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any other capability yields empty, and the side argument is ignored.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	/**
	 * A new player starts with potiontrigger true and every other field false or 0.
	 */
	public static class PlayerVariables {
		public boolean successhammer = false;
		public double update2 = 0;
		public boolean potiontrigger = true;
		public double helmspeedsaver = 0;
		public double heavyspeedsaver = 0;
		public double speedyspeedsaver = 0;
		public double jumpheight = 0;

		/** Sends these values to the player's client; on the client side it does nothing. */
		public void syncPlayerVariables(Entity entity) {
			// Sends the whole object each time, not only changed fields; nothing is sent for a
			// player that is not a ServerPlayer.
			if (entity instanceof ServerPlayer serverPlayer)
				RalmeMexMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Reads a boolean, a double, a boolean and four doubles, matching buffer: 1 + 8 + 1 + 4 ×
		 * 8 = 42 bytes. A new field needs matching lines here, in buffer and in handler.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.successhammer = buffer.readBoolean();
			this.data.update2 = buffer.readDouble();
			this.data.potiontrigger = buffer.readBoolean();
			this.data.helmspeedsaver = buffer.readDouble();
			this.data.heavyspeedsaver = buffer.readDouble();
			this.data.speedyspeedsaver = buffer.readDouble();
			this.data.jumpheight = buffer.readDouble();
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeBoolean(message.data.successhammer);
			buffer.writeDouble(message.data.update2);
			buffer.writeBoolean(message.data.potiontrigger);
			buffer.writeDouble(message.data.helmspeedsaver);
			buffer.writeDouble(message.data.heavyspeedsaver);
			buffer.writeDouble(message.data.speedyspeedsaver);
			buffer.writeDouble(message.data.jumpheight);
		}

		/** On the client, copies the values into the client player's variables. */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// A message that reaches the server is not applied, yet is still marked handled below.
			if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT)
				context.enqueueWork(() -> {
					// Runs on the client main thread through enqueueWork; if the capability is
					// absent, the values land in a new object that nothing keeps and are dropped.
					PlayerVariables variables = Minecraft.getInstance().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.successhammer = message.data.successhammer;
					variables.update2 = message.data.update2;
					variables.potiontrigger = message.data.potiontrigger;
					variables.helmspeedsaver = message.data.helmspeedsaver;
					variables.heavyspeedsaver = message.data.heavyspeedsaver;
					variables.speedyspeedsaver = message.data.speedyspeedsaver;
					variables.jumpheight = message.data.jumpheight;
				});
			context.setPacketHandled(true);
		}
	}
}
