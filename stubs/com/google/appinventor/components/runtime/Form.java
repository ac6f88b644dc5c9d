// Stand-in for App Inventor's runtime Form, and for the phone that runs a screen: open() creates
// the screen with its start value, runs $define and fires Initialize; main() prints its labels.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;

public abstract class Form implements Component {
	final ArrayList<Component> components = new ArrayList<>();
	private Object startValue = "";

	public abstract void $define();

	public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

	public Object getStartValue() { return startValue; }

	public static Form open(String screenClassName, Object startValue) throws Exception {
		// Needs a public no-argument constructor; App Inventor's Form is an Android Activity,
		// which the system creates instead.
		Form form = (Form) Class.forName(screenClassName).getConstructor().newInstance();
		form.startValue = startValue;
		form.$define();
		EventDispatcher.dispatchEvent(form, "Initialize");
		return form;
	}

	/** Opens the screen args[0] with the start value args[1] and prints each label's text in order. */
	public static void main(String[] args) throws Exception {
		for (Component component : open(args[0], args[1]).components)
			if (component instanceof Label) System.out.println(((Label) component).Text());
	}
}
