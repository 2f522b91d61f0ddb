/*
 * Checks the hitboxreach entity on both sides. On the server, damage dealt to the hitbox is passed
 * to the entity the attacking player looks at, with an amount that depends on the quality
 * enchantment on the player's sword. On the client, its renderer is a humanoid one with an armour
 * layer and a texture found in the mod's resources. The fixture is built once in start and shared
 * by both tests. lostWhenHittingHitbox therefore passes 20 to m_21153_ on near and far before each
 * hit, and reports each one's loss against that 20.
 */
package net.ralmemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.ralmemex.entity.HitboxreachEntity;
import net.ralmemex.init.RalmeMexModEnchantments;
import net.ralmemex.init.RalmeMexModEntities;
import standin.Host;

class HitboxreachTest {
	static Host host;
	static ServerPlayer player, near, far;
	static HitboxreachEntity hitbox;

	/**
	 * A player at (0, 64, 0) looking along +z, an entity where the player's view ray ends, one
	 * farther away, and a hitbox.
	 */
	@BeforeAll
	static void start() throws Exception {
		host = TestHost.start();
		player = host.join("Reacher");
		player.setPos(0, 64, 0);
		player.setRot(0, 0);
		// Near at z 3 is where the view ray ends. Far at z 6 is on the same line but beyond it, so
		// only near should take damage. The hitbox itself is at z 8, past both.
		near = new ServerPlayer(host.server, "Near");
		near.setPos(0, 64, 3);
		far = new ServerPlayer(host.server, "Far");
		far.setPos(0, 64, 6);
		hitbox = RalmeMexModEntities.HITBOXREACH.get().m_20615_(host.server);
		hitbox.setPos(0, 64, 8);
		for (LivingEntity entity : List.of(near, far, hitbox))
			host.server.addFreshEntity(entity);
	}

	/** The player hits the hitbox for 6 holding a sword with the quality; returns the health the near and far entities lost. */
	static float[] lostWhenHittingHitbox(Enchantment quality) {
		ItemStack sword = new ItemStack(new SwordItem("iron_sword"));
		// A null quality leaves the sword plain, which is the case where no damage is forwarded.
		if (quality != null)
			sword.m_41663_(quality, 1);
		player.setItemSlot(EquipmentSlot.MAINHAND, sword);
		near.m_21153_(20);
		far.m_21153_(20);
		// The source names the player as the attacker, so the forwarded amount depends on that
		// player's held sword.
		hitbox.m_6469_(DamageSource.playerAttack(player), 6);
		return new float[] {20 - near.m_21223_(), 20 - far.m_21223_()};
	}

	@Test
	void hittingTheHitboxForwardsTheDamageToTheEntityAtTheEndOfTheViewRay() {
		// With QUALITY_LONG, near loses exactly the 6 dealt and far loses nothing.
		float[] lost = lostWhenHittingHitbox(RalmeMexModEnchantments.QUALITY_LONG.get());
		assertEquals(6, lost[0], 1e-5);
		assertEquals(0, lost[1], 1e-5);
		// With QUALITY_LEGENDARY, near loses 6.9, which is 6 times 1.15. With no quality, near
		// loses nothing.
		assertEquals(6.9, lostWhenHittingHitbox(RalmeMexModEnchantments.QUALITY_LEGENDARY.get())[0], 1e-5);
		assertEquals(0, lostWhenHittingHitbox(null)[0], 1e-5);
	}

	@Test
	void clientRendersTheHitboxWithArmourAndTheModsTexture() {
		HumanoidMobRenderer<?, ?> renderer = (HumanoidMobRenderer<?, ?>) host.renderers.get(RalmeMexModEntities.HITBOXREACH.get());
		assertInstanceOf(HumanoidArmorLayer.class, renderer.layers.get(0));
		// The entity argument is null, so the test requires the texture not to depend on the
		// entity.
		ResourceLocation texture = ((HumanoidMobRenderer<HitboxreachEntity, ?>) renderer).m_5478_(null);
		assertEquals(new ResourceLocation("quality_equipment:textures/dad.png"), texture);
		// The location must also exist as a file on the class path. A renamed image fails here
		// even if the string above still matches.
		assertNotNull(getClass().getClassLoader().getResource("assets/quality_equipment/textures/dad.png"));
	}
}
