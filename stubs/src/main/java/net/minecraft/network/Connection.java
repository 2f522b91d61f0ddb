// Stand-in for Minecraft's Connection: a client's link to the server, which stays open until disconnected; a memory connection links a client to the integrated server of its own game.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	private final boolean memory;
	private Component disconnectedReason;

	public Connection(boolean memory) {
		this.memory = memory;
	}

	public boolean isMemoryConnection() {
		return memory;
	}

	public void disconnect(Component reason) {
		disconnectedReason = reason;
	}

	public boolean isConnected() {
		return disconnectedReason == null;
	}

	public Component getDisconnectedReason() {
		return disconnectedReason;
	}
}
