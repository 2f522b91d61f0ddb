// Stand-in for Minecraft's DamageSource: generic damage, or an attack by an entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
	public static final DamageSource f_19318_ = new DamageSource(null);
	private final Entity entity;

	private DamageSource(Entity entity) {
		this.entity = entity;
	}

	public static DamageSource playerAttack(Entity attacker) {
		return new DamageSource(attacker);
	}

	public Entity m_7639_() {
		return entity;
	}
}
