package net.ralmemex.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PlayMessages;
import net.ralmemex.init.RalmeMexModEntities;

/**
 * The reach hitbox: a mob that DamageProcedure recognises when it is hit, passing the damage on.
 */
public class HitboxreachEntity extends PathfinderMob {
	/**
	 * Spawn packet constructor: the packet is not read, and the type always comes from the
	 * registered HITBOXREACH.
	 */
	public HitboxreachEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(RalmeMexModEntities.HITBOXREACH.get(), world);
	}

	public HitboxreachEntity(EntityType<HitboxreachEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Run once in common setup. The hitbox has no natural spawning, so there is nothing to set up.
	 */
	public static void init() {
	}

	/**
	 * Returns the Mob builder as it is, with no attributes of its own added.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_();
	}
}
