// Stand-in for Forge's ParallelDispatchEvent: work enqueued during setup runs on the loading thread.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
	public void enqueueWork(Runnable work) {
		// Runs the work at once, unlike Forge, which queues it for the main thread after the
		// event.
		work.run();
	}
}
