// Stand-in for App Inventor's runtime Web component: Get() fetches the Url and fires GotText. The
// system property web.host, when set, replaces the scheme and host of the Url.
package com.google.appinventor.components.runtime;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Web implements Component {
	private String url = "";

	public Web(Form container) { container.components.add(this); }

	public void Url(String url) { this.url = url; }

	public void Get() throws Exception {
		String host = System.getProperty("web.host");
		String target = host == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]*", host);
		HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
		int responseCode = connection.getResponseCode();
		InputStream body = responseCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
		String responseContent = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
		// Fires GotText on the calling thread before Get returns; App Inventor's Web fetches in
		// the background.
		EventDispatcher.dispatchEvent(this, "GotText", url, responseCode, connection.getContentType(), responseContent);
	}
}
