// Stand-in for App Inventor's runtime Label: a text that the screen shows.
package com.google.appinventor.components.runtime;

public class Label implements Component {
	private String text = "";

	/**
	 * Takes a Form here; App Inventor's Label takes any ComponentContainer.
	 */
	public Label(Form container) { container.components.add(this); }

	public void Text(String text) { this.text = text; }

	public String Text() { return text; }
}
