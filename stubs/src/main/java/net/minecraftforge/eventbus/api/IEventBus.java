// Stand-in for Forge's IEventBus; the dispatch is standin.EventBus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	void register(Object target);

	boolean post(Event event);
}
