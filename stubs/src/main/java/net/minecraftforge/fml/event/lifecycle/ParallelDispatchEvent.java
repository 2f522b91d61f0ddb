// Stand-in for Forge's ParallelDispatchEvent: a setup event whose queued work runs after every mod has seen it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public void enqueueWork(Runnable work) {
		this.work.add(work);
	}

	/** The host's part, once the event has been posted. */
	public void runQueuedWork() {
		work.forEach(Runnable::run);
	}
}
