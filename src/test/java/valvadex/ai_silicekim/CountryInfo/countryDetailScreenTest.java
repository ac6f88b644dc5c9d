package valvadex.ai_silicekim.CountryInfo;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.sun.net.httpserver.HttpServer;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import restcountries.CountryServer;

/** The screen opened as the phone opens it, against the country stand-in. */
public class countryDetailScreenTest {
	static HttpServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, read back on the next line.
		server = CountryServer.start(0);
		// Web.Get swaps the scheme and host of the API URL for this value, so requests reach the
		// local server.
		System.setProperty("web.host", "http://localhost:" + server.getAddress().getPort());
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
		// Cleared so that later tests send Web requests to the URL as written.
		System.clearProperty("web.host");
	}

	static String text(Form form, String label) {
		return ((Label) ((countryDetail) form).lookupInFormEnvironment(Symbol.valueOf(label))).Text();
	}

	@Test
	public void openingTheScreenFillsTheLabels() throws Exception {
		Form form = Form.open("valvadex.ai_silicekim.CountryInfo.countryDetail", "France");
		assertEquals("Name", text(form, "Label1"));
		assertEquals("France", text(form, "lblName"));
		assertEquals("67,391,582", text(form, "lblPopulation"));
		assertEquals("551,695", text(form, "lblArea"));
		// The currencies object is reduced to each currency's name.
		assertEquals("Euro", text(form, "lblCurrencies"));
	}

	@Test
	public void unknownCountryIsNotFound() throws Exception {
		// The server answers 404 when no name contains the text, so GotText takes the not-found
		// branch.
		Form form = Form.open("valvadex.ai_silicekim.CountryInfo.countryDetail", "Atlantis");
		assertEquals("Country not found", text(form, "lblName"));
		assertEquals("-", text(form, "lblCapital"));
	}

	@Test
	public void proceduresFollowTheirRules() throws Throwable {
		// Never defined: method() needs only the frame the constructor links, and selectors 18, 19
		// and 21 reach the procedures themselves rather than their $init thunks.
		countryDetail form = new countryDetail();
		ModuleMethod formatNumber = form.method(18, "formatNumber", 1);
		ModuleMethod joinValues = form.method(19, "joinValues", 1);
		ModuleMethod textAt = form.method(21, "textAt", 2);
		// The fraction is dropped, not rounded.
		assertEquals("1,234,567", formatNumber.apply1(1234567.9));
		assertEquals("-", formatNumber.apply1("many"));
		assertEquals("a, b", joinValues.apply1(new JSONArray("[\"a\",\"b\"]")));
		assertEquals("Euro", joinValues.apply1(new JSONObject("{\"EUR\":{\"name\":\"Euro\",\"symbol\":\"€\"}}")));
		assertEquals("French", joinValues.apply1(new JSONObject("{\"fra\":\"French\"}")));
		// null is neither array nor object.
		assertEquals("-", joinValues.apply1(null));
		assertEquals("Europe", textAt.apply2(new JSONObject("{\"region\":\"Europe\"}"), "region"));
		assertEquals("-", textAt.apply2(new JSONObject("{}"), "region"));
	}
}
