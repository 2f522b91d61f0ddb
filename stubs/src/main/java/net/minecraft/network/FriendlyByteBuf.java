// Stand-in for Minecraft's FriendlyByteBuf: a byte buffer written at its end and read from its front.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
	/**
	 * Fixed 64 KiB, while Minecraft's buffer grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);
	private int reader;

	public FriendlyByteBuf writeBoolean(boolean value) {
		bytes.put((byte) (value ? 1 : 0));
		return this;
	}

	public boolean readBoolean() {
		return bytes.get(reader++) != 0;
	}

	public FriendlyByteBuf writeDouble(double value) {
		bytes.putDouble(value);
		return this;
	}

	public double readDouble() {
		reader += 8;
		return bytes.getDouble(reader - 8);
	}

	/**
	 * Length is a 4-byte int, not Minecraft's VarInt.
	 */
	public FriendlyByteBuf writeUtf(String text) {
		byte[] utf = text.getBytes(StandardCharsets.UTF_8);
		bytes.putInt(utf.length).put(utf);
		return this;
	}

	public String readUtf() {
		int length = bytes.getInt(reader);
		reader += 4 + length;
		return new String(bytes.array(), reader - length, length, StandardCharsets.UTF_8);
	}

	/**
	 * Three 4-byte ints, unlike Minecraft's single packed long.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		bytes.putInt(pos.getX()).putInt(pos.getY()).putInt(pos.getZ());
		return this;
	}

	public BlockPos readBlockPos() {
		reader += 12;
		return new BlockPos(bytes.getInt(reader - 12), bytes.getInt(reader - 8), bytes.getInt(reader - 4));
	}
}
