// Stand-in for an EventBus under an obfuscated name (outside code, no registry serves it): hands
// each call on to the served de.greenrobot EventBus 2.4.0 default bus.
package cn.greenrobot.eventbus;

import de.greenrobot.event.EventBus;

public class c {
	private static final c DEFAULT = new c();

	/** The default bus. */
	public static c a() {
		return DEFAULT;
	}

	/** Registers the subscriber's onEvent methods. */
	public void a(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	/** Unregisters the subscriber. */
	public void b(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	/** Posts the event to its subscribers. */
	public void c(Object event) {
		EventBus.getDefault().post(event);
	}
}
