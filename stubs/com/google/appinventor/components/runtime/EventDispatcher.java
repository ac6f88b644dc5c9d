// Stand-in for App Inventor's runtime EventDispatcher: hands a component's event to the forms that
// registered that event name.
package com.google.appinventor.components.runtime;

import java.util.concurrent.CopyOnWriteArrayList;

public class EventDispatcher {
	private static final CopyOnWriteArrayList<Object[]> registrations = new CopyOnWriteArrayList<>();

	public static void registerEventForDelegation(Form form, String componentName, String eventName) {
		registrations.add(new Object[] { form, componentName, eventName });
	}

	public static boolean dispatchEvent(Component component, String eventName, Object... args) {
		boolean handled = false;
		// Asks every registered form, where App Inventor asks only the component's dispatch
		// delegate.
		for (Object[] registration : registrations)
			if (registration[2].equals(eventName))
				handled |= ((Form) registration[0]).dispatchEvent(component, (String) registration[1], eventName, args);
		return handled;
	}
}
