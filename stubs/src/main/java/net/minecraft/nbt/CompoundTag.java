// Stand-in for Minecraft's CompoundTag: named values; a missing or other-typed value reads as 0, false or "".
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public double m_128459_(String key) {
		return getDouble(key);
	}

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Boolean value && value;
	}

	public double getDouble(String key) {
		return values.get(key) instanceof Number value ? value.doubleValue() : 0;
	}

	public void putDouble(String key, double value) {
		values.put(key, value);
	}

	public String getString(String key) {
		return values.get(key) instanceof String value ? value : "";
	}

	public void putString(String key, String value) {
		values.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		values.put(key, value);
	}

	public void remove(String key) {
		values.remove(key);
	}
}
