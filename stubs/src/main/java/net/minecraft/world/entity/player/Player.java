// Stand-in for Minecraft's Player: named, with the level's scoreboard; a tick posts PlayerTickEvent START, counts effects down, then posts END.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
	private final String name;

	protected Player(Level level, String name) {
		super(null, level);
		this.name = name;
		eyeHeight = 1.62f;
		getAttribute(Attributes.f_22279_).m_22100_(0.1);
	}

	public Scoreboard m_36329_() {
		return f_19853_.getScoreboard();
	}

	@Override
	public String m_6302_() {
		return name;
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		tickEffects();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
