// Stand-in for Minecraft's Connection: a client's link to the server, which stays open until disconnected.
package net.minecraft.network;

import net.minecraft.network.chat.Component;

public class Connection {
	private Component disconnectedReason;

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
