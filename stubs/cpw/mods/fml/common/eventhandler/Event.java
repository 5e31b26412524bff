// Stand-in for FML's cpw.mods.fml.common.eventhandler.Event: an event on an EventBus, cancelable
// when its class says so.
package cpw.mods.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		// Only the event's own class is checked; FML also looks at its superclasses.
		if (!getClass().isAnnotationPresent(Cancelable.class))
			throw new IllegalArgumentException("Attempted to cancel a uncancelable event");
		canceled = cancel;
	}
}
