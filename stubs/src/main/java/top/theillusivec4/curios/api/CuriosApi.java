// Stand-in for Curios' API: every player has four curio slots the host can fill; other entities have none.
package top.theillusivec4.curios.api;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;

public class CuriosApi {
	private static final CuriosHelper HELPER = new CuriosHelper();

	public static CuriosHelper getCuriosHelper() {
		return HELPER;
	}

	public static class CuriosHelper {
		private final Map<LivingEntity, IItemHandlerModifiable> equipped = new WeakHashMap<>();

		public LazyOptional<IItemHandlerModifiable> getEquippedCurios(LivingEntity entity) {
			return entity instanceof Player ? LazyOptional.of(() -> equipped.computeIfAbsent(entity, key -> new ItemStackHandler(4))) : LazyOptional.empty();
		}
	}
}
