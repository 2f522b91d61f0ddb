// Stand-in for Forge's NetworkEvent: the context a packet is handled in, on the receiving side's main thread.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;

public class NetworkEvent {
	public static class Context {
		private final NetworkDirection direction;
		private final Connection connection;

		public Context(NetworkDirection direction, Connection connection) {
			this.direction = direction;
			this.connection = connection;
		}

		public NetworkDirection getDirection() {
			return direction;
		}

		/** Runs the work now, the host delivering on the main thread; it completes exceptionally when the work throws. */
		public CompletableFuture<Void> enqueueWork(Runnable work) {
			return CompletableFuture.runAsync(work, Runnable::run);
		}

		/**
		 * Ignored here; Forge stores the flag on the context.
		 */
		public void setPacketHandled(boolean handled) {
		}

		public Connection getNetworkManager() {
			return connection;
		}
	}
}
