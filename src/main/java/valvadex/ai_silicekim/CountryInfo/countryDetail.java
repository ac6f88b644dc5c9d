/*
 * Builds a screen that looks up one country on the REST Countries web service and shows its
 * details in eleven pairs of a caption label and a value label. $define first queues the form's
 * handlers, global thunks, components and events, then runs them in phases. The phases evaluate
 * the globals, construct and bind the components by name, let the label init thunks set captions,
 * and hand the events to EventDispatcher. On Initialize the screen requests the API URL plus its
 * start value, and Web1$GotText fills the value labels through the show, textAt, joinValues and
 * formatNumber procedures held as globals. The static current ties those static procedures to the
 * form defined last.
 */
package valvadex.ai_silicekim.CountryInfo;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Web;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The countryDetail screen: shows the details of the country whose name the previous screen passes
 * as its start value. Its procedures, thunks and handlers run as ModuleMethods on its frame.
 */
public class countryDetail extends Form {
	/** Caption label, then value label, for each row of the screen. */
	static final String[] LABELS = { "Label1", "lblName", "Label2", "lblOfficial", "Label3", "lblCapital", "Label4",
			"lblRegion", "Label5", "lblSubregion", "Label6", "lblPopulation", "Label7", "lblArea", "Label8", "lblLanguages",
			"Label9", "lblCurrencies", "Label10", "lblTimezones", "Label11", "lblFlag" };
	/** The form that the static lambdas act on: the one whose $define ran last. */
	static countryDetail current;

	/**
	 * Every ModuleMethod that method() builds runs on this one frame, so it must exist from
	 * construction on.
	 */
	final countryDetail$frame frame = new countryDetail$frame();
	/**
	 * formEnvironment holds the form under its own name, handlers under componentName$eventName
	 * keys and each constructed component under its name; globalVarEnvironment holds each global's
	 * evaluated value. Both are keyed by interned Symbol, so equal name strings reach the same
	 * entry.
	 */
	final HashMap<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
	/**
	 * Queues filled while $define registers and drained afterwards in order: globalVars rows are
	 * {name, thunk}, components rows {container name, class, component name, init thunk or null},
	 * events rows {component name, event name}.
	 */
	final ArrayList<Object[]> globalVars = new ArrayList<>(), components = new ArrayList<>(), events = new ArrayList<>();
	final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

	public countryDetail()
	{
		// Set in the constructor rather than in $define, because method() is also used on forms
		// that are never defined, as the tests do.
		frame.$main = this;
	}

	/**
	 * The selector picks which of the frame's procedures a call runs, while name appears in type
	 * errors such as argument 1 of add-to-form-environment.
	 */
	ModuleMethod method(int selector, String name, int numArgs)
	{
		return new ModuleMethod(frame, selector, name, numArgs);
	}

	public void $define()
	{
		// Set before any thunk runs, because formatNumber$init, show and the other static
		// procedures act on current; defining a second form redirects them to it.
		current = this;
		Symbol form = Symbol.valueOf("countryDetail");
		ModuleMethod addToFormEnvironment = method(2, "add-to-form-environment", 2), addToGlobalVars = method(9, "add-to-global-vars", 2),
				addToComponents = method(8, "add-to-components", 4), addToEvents = method(7, "add-to-events", 2);
		try
		{
			// The form is bound under its own name first, because each component's container name
			// resolves through this binding below, and dispatchEvent compares an Initialize
			// event's source with it.
			addToFormEnvironment.apply2(form, this);
			// Handlers are bound under componentName$eventName, the key lookupHandler builds when
			// an event arrives.
			addToFormEnvironment.apply2(Symbol.valueOf("countryDetail$Initialize"), method(25, "countryDetail$Initialize", 0));
			addToFormEnvironment.apply2(Symbol.valueOf("Web1$GotText"), method(48, "Web1$GotText", 4));
			// Only thunks are queued here; once the globalVars loop runs them in this order, their
			// results, not the thunks, become the globals.
			addToGlobalVars.apply2(Symbol.valueOf("apiUrl"), method(15, "apiUrl", 0));
			addToGlobalVars.apply2(Symbol.valueOf("formatNumber"), method(17, "formatNumber", 0));
			addToGlobalVars.apply2(Symbol.valueOf("joinValues"), method(20, "joinValues", 0));
			addToGlobalVars.apply2(Symbol.valueOf("textAt"), method(24, "textAt", 0));
			addToGlobalVars.apply2(Symbol.valueOf("show"), method(23, "show", 0));
			// Web1 has no init thunk, so the init loop skips it.
			addToComponents.apply4(form, Web.class, Symbol.valueOf("Web1"), null);
			// Label i gets selector 26 + i, so the 22 names take 26 through 47, and a 23rd would
			// reach 48, the GotText handler's selector; the list order also fixes the order in
			// which captions are set.
			for (int i = 0; i < LABELS.length; i++)
				addToComponents.apply4(form, Label.class, Symbol.valueOf(LABELS[i]), method(26 + i, LABELS[i], 0));
			// Only recorded here; EventDispatcher learns of these after every component exists.
			addToEvents.apply2("countryDetail", "Initialize");
			addToEvents.apply2("Web1", "GotText");

			// Globals are evaluated before any component is constructed, so a global thunk cannot
			// look up a component.
			for (Object[] global : globalVars)
				addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
			// Each component class needs a public constructor taking a Form; the container symbol
			// countryDetail resolves to this form.
			for (Object[] component : components)
				addToFormEnvironment((Symbol) component[2], ((Class<?>) component[1]).getConstructor(Form.class)
						.newInstance(lookupInFormEnvironment((Symbol) component[0])));
			// Init thunks run only after all components are bound, because show finds labels by
			// name.
			for (Object[] component : components)
				if (component[3] != null) ((ModuleMethod) component[3]).apply0();
			for (Object thunk : formDoAfterCreation)
				((ModuleMethod) thunk).apply0();
			// Registered last, so no event can reach a half-built form.
			for (Object[] event : events)
				EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
		}
		catch (Throwable ex)
		{
			// Any failure ends $define here and is only reported, so the later phases are skipped;
			// if a constructor throws, the events are never registered and Initialize never
			// reaches this form.
			processException(ex);
		}
	}

	public void androidLogForm(Object message)
	{
		// Logged at FINE, which the default INFO level of java.util.logging hides.
		Logger.getLogger("countryDetail").fine(String.valueOf(message));
	}

	public void addToFormEnvironment(Symbol name, Object object)
	{
		androidLogForm("Adding " + name + " to the form environment: " + object);
		formEnvironment.put(name, object);
	}

	public Object lookupInFormEnvironment(Symbol name)
	{
		return formEnvironment.get(name);
	}

	public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
	{
		return formEnvironment.getOrDefault(name, defaultValue);
	}

	public boolean isBoundInFormEnvironment(Symbol name)
	{
		return formEnvironment.containsKey(name);
	}

	public void addToGlobalVarEnvironment(Symbol name, Object object)
	{
		androidLogForm("Adding " + name + " to the global variable environment: " + object);
		globalVarEnvironment.put(name, object);
	}

	Object lookupInGlobalVarEnvironment(String name)
	{
		return globalVarEnvironment.get(Symbol.valueOf(name));
	}

	public void addToEvents(Object componentName, Object eventName)
	{
		events.add(new Object[] { componentName, eventName });
	}

	public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
	{
		components.add(new Object[] { containerName, componentType, componentName, initThunk });
	}

	public void addToGlobalVars(Object name, Object thunk)
	{
		globalVars.add(new Object[] { name, thunk });
	}

	public void addToFormDoAfterCreation(Object thunk)
	{
		formDoAfterCreation.add(thunk);
	}

	public void sendError(Object error)
	{
		System.err.println(error);
	}

	public void processException(Object ex)
	{
		// Prints only the message, so an exception without one prints null.
		sendError(ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex);
	}

	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
	{
		Object handler = lookupHandler(componentName, eventName);
		// EventDispatcher asks every form registered for an event, so the identity check turns
		// away a form whose component of that name is another object, such as an earlier screen;
		// false means not handled.
		if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == null)
			return false;
		try
		{
			((ModuleMethod) handler).applyN(args);
		}
		catch (Throwable ex)
		{
			processException(ex);
		}
		// True even when the handler threw, since the exception has already been reported.
		return true;
	}

	public Object lookupHandler(Object componentName, Object eventName)
	{
		return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
	}

	public Object countryDetail$Initialize() throws Throwable
	{
		Web web = (Web) lookupInFormEnvironment(Symbol.valueOf("Web1"));
		// The start value is appended as is: a start value of France gives the API URL followed by
		// France.
		web.Url(lookupInGlobalVarEnvironment("apiUrl") + String.valueOf(getStartValue()));
		// GotText, not this method, fills the labels once the response arrives.
		web.Get();
		return Values.empty;
	}

	public Object Web1$GotText(Object url, Object responseCode, Object responseType, Object responseContent) throws Throwable
	{
		ModuleMethod show = (ModuleMethod) lookupInGlobalVarEnvironment("show");
		// Only an Integer 200 counts as success; any other code, such as 404 for an unknown name,
		// shows Country not found in lblName and - in the ten other value labels, which sit at the
		// odd indices 3 through 21.
		if (!Integer.valueOf(200).equals(responseCode))
		{
			for (int i = 1; i < LABELS.length; i += 2)
				show.apply2(LABELS[i], i == 1 ? "Country not found" : "-");
			return Values.empty;
		}
		ModuleMethod textAt = (ModuleMethod) lookupInGlobalVarEnvironment("textAt");
		ModuleMethod joinValues = (ModuleMethod) lookupInGlobalVarEnvironment("joinValues");
		ModuleMethod formatNumber = (ModuleMethod) lookupInGlobalVarEnvironment("formatNumber");
		// The body must be a JSON array and only its first country is shown; a 200 body that is
		// not an array throws here, and dispatchEvent reports it, leaving the labels unchanged.
		JSONObject country = new JSONArray(String.valueOf(responseContent)).getJSONObject(0);
		// Values follow the value labels' order, so values[i] goes to LABELS[2i + 1]: values[0] to
		// lblName at 1, values[10] to lblFlag at 21; a missing name object gives null, which
		// textAt turns into -.
		Object[] values = { textAt.apply2(country.opt("name"), "common"), textAt.apply2(country.opt("name"), "official"),
				joinValues.apply1(country.opt("capital")), textAt.apply2(country, "region"), textAt.apply2(country, "subregion"),
				formatNumber.apply1(country.opt("population")), formatNumber.apply1(country.opt("area")),
				joinValues.apply1(country.opt("languages")), joinValues.apply1(country.opt("currencies")),
				joinValues.apply1(country.opt("timezones")), textAt.apply2(country, "flag") };
		for (int i = 0; i < values.length; i++)
			show.apply2(LABELS[2 * i + 1], values[i]);
		return Values.empty;
	}

	public static Object apiUrl$init()
	{
		return "https://restcountries.com/v3.1/name/";
	}

	public static Object formatNumber$init()
	{
		// Global thunks return procedures: this global becomes a one-argument ModuleMethod with
		// selector 18 on the current form, distinct from this thunk's own selector.
		return current.method(18, "formatNumber", 1);
	}

	/** The integer part of a number, grouped by thousands; "-" for anything else. */
	public static Object formatNumber(Object n)
	{
		// longValue drops the fraction and Locale.US groups with commas whatever the device
		// locale: 1234567.9 gives 1,234,567 and 67391582 gives 67,391,582; null, strings and other
		// non-numbers give -.
		return n instanceof Number ? String.format(Locale.US, "%,d", ((Number) n).longValue()) : "-";
	}

	public static Object joinValues$init()
	{
		return current.method(19, "joinValues", 1);
	}

	/** The items of an array, or the values of an object (an object value by its name). */
	public static Object joinValues(Object x)
	{
		ArrayList<String> parts = new ArrayList<>();
		// Array items keep their order, each through String.valueOf; an empty array or object
		// gives an empty string, not -, and object entries follow keySet order, which org.json
		// does not tie to the order in the response.
		if (x instanceof JSONArray)
			for (Object item : (JSONArray) x)
				parts.add(String.valueOf(item));
		else if (x instanceof JSONObject)
			for (String key : ((JSONObject) x).keySet())
			{
				Object value = ((JSONObject) x).get(key);
				// A nested object contributes its name, or an empty string when it has none:
				// currencies {EUR: {name: Euro}} give Euro, languages {fra: French} give French.
				parts.add(value instanceof JSONObject ? ((JSONObject) value).optString("name") : String.valueOf(value));
			}
		else
			return "-";
		return String.join(", ", parts);
	}

	/** The text under key in a JSON object, "-" when it is missing. */
	public static Object textAt(Object object, Object key)
	{
		// optString also gives - for a JSON null and turns numbers into text; anything that is not
		// a JSONObject, such as a missing name object, gives -.
		return object instanceof JSONObject ? ((JSONObject) object).optString(String.valueOf(key), "-") : "-";
	}

	public static Object show$init()
	{
		return current.method(22, "show", 2);
	}

	/** Sets the Text of the label bound under name in the current form. */
	public static Object show(Object name, Object text)
	{
		((Label) current.lookupInFormEnvironment(Symbol.valueOf(String.valueOf(name)))).Text(String.valueOf(text));
		return Values.empty;
	}

	public static Object textAt$init()
	{
		return current.method(21, "textAt", 2);
	}

	/**
	 * Captions go to the caption labels and a ... placeholder to each value label until GotText
	 * replaces it; these call show directly, so they act on current.
	 */
	public static Object Label1$init() { return show("Label1", "Name"); }
	public static Object lblName$init() { return show("lblName", "..."); }
	public static Object Label2$init() { return show("Label2", "Official name"); }
	public static Object lblOfficial$init() { return show("lblOfficial", "..."); }
	public static Object Label3$init() { return show("Label3", "Capital"); }
	public static Object lblCapital$init() { return show("lblCapital", "..."); }
	public static Object Label4$init() { return show("Label4", "Region"); }
	public static Object lblRegion$init() { return show("lblRegion", "..."); }
	public static Object Label5$init() { return show("Label5", "Subregion"); }
	public static Object lblSubregion$init() { return show("lblSubregion", "..."); }
	public static Object Label6$init() { return show("Label6", "Population"); }
	public static Object lblPopulation$init() { return show("lblPopulation", "..."); }
	public static Object Label7$init() { return show("Label7", "Area (km²)"); }
	public static Object lblArea$init() { return show("lblArea", "..."); }
	public static Object Label8$init() { return show("Label8", "Languages"); }
	public static Object lblLanguages$init() { return show("lblLanguages", "..."); }
	public static Object Label9$init() { return show("Label9", "Currencies"); }
	public static Object lblCurrencies$init() { return show("lblCurrencies", "..."); }
	public static Object Label10$init() { return show("Label10", "Time zones"); }
	public static Object lblTimezones$init() { return show("lblTimezones", "..."); }
	public static Object Label11$init() { return show("Label11", "Flag"); }
	public static Object lblFlag$init() { return show("lblFlag", "..."); }
}
