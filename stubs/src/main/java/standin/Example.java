// The example, not a stand-in: plays the host's part for the mod, with the project root as game directory; one player crafts an iron sword and ticks once.
package standin;

import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.ForgeRegistries;

public class Example {
	/** Arguments: the game directory, then the mod's classes. */
	public static void main(String[] args) throws Exception {
		Host host = new Host(Path.of(args[0]), Path.of(args[1]), true);
		ServerPlayer player = host.join("Dev");
		ItemStack sword = new ItemStack(new SwordItem("iron_sword"));
		host.craft(player, sword);
		player.setItemSlot(EquipmentSlot.MAINHAND, sword);
		host.tick();
		System.out.println("Crafted " + sword.m_41720_() + ", enchantments:" + (sword.getEnchantments().isEmpty() ? " none (no quality rolled)" : ""));
		sword.getEnchantments().forEach((enchantment, level) -> System.out.println("  " + ForgeRegistries.ENCHANTMENTS.getKey(enchantment) + " " + level));
		System.out.println("Player effects: " + (player.getActiveEffects().isEmpty() ? "none" : player.getActiveEffects()));
	}
}
