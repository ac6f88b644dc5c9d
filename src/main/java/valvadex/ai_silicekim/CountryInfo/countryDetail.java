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

	final countryDetail$frame frame = new countryDetail$frame();
	final HashMap<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
	final ArrayList<Object[]> globalVars = new ArrayList<>(), components = new ArrayList<>(), events = new ArrayList<>();
	final ArrayList<Object> formDoAfterCreation = new ArrayList<>();

	public countryDetail()
	{
		frame.$main = this;
	}

	ModuleMethod method(int selector, String name, int numArgs)
	{
		return new ModuleMethod(frame, selector, name, numArgs);
	}

	public void $define()
	{
		current = this;
		Symbol form = Symbol.valueOf("countryDetail");
		ModuleMethod addToFormEnvironment = method(2, "add-to-form-environment", 2), addToGlobalVars = method(9, "add-to-global-vars", 2),
				addToComponents = method(8, "add-to-components", 4), addToEvents = method(7, "add-to-events", 2);
		try
		{
			addToFormEnvironment.apply2(form, this);
			addToFormEnvironment.apply2(Symbol.valueOf("countryDetail$Initialize"), method(25, "countryDetail$Initialize", 0));
			addToFormEnvironment.apply2(Symbol.valueOf("Web1$GotText"), method(48, "Web1$GotText", 4));
			addToGlobalVars.apply2(Symbol.valueOf("apiUrl"), method(15, "apiUrl", 0));
			addToGlobalVars.apply2(Symbol.valueOf("formatNumber"), method(17, "formatNumber", 0));
			addToGlobalVars.apply2(Symbol.valueOf("joinValues"), method(20, "joinValues", 0));
			addToGlobalVars.apply2(Symbol.valueOf("textAt"), method(24, "textAt", 0));
			addToGlobalVars.apply2(Symbol.valueOf("show"), method(23, "show", 0));
			addToComponents.apply4(form, Web.class, Symbol.valueOf("Web1"), null);
			for (int i = 0; i < LABELS.length; i++)
				addToComponents.apply4(form, Label.class, Symbol.valueOf(LABELS[i]), method(26 + i, LABELS[i], 0));
			addToEvents.apply2("countryDetail", "Initialize");
			addToEvents.apply2("Web1", "GotText");

			for (Object[] global : globalVars)
				addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
			for (Object[] component : components)
				addToFormEnvironment((Symbol) component[2], ((Class<?>) component[1]).getConstructor(Form.class)
						.newInstance(lookupInFormEnvironment((Symbol) component[0])));
			for (Object[] component : components)
				if (component[3] != null) ((ModuleMethod) component[3]).apply0();
			for (Object thunk : formDoAfterCreation)
				((ModuleMethod) thunk).apply0();
			for (Object[] event : events)
				EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
		}
		catch (Throwable ex)
		{
			processException(ex);
		}
	}

	public void androidLogForm(Object message)
	{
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
		sendError(ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex);
	}

	public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
	{
		Object handler = lookupHandler(componentName, eventName);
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
		return true;
	}

	public Object lookupHandler(Object componentName, Object eventName)
	{
		return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
	}

	public Object countryDetail$Initialize() throws Throwable
	{
		Web web = (Web) lookupInFormEnvironment(Symbol.valueOf("Web1"));
		web.Url(lookupInGlobalVarEnvironment("apiUrl") + String.valueOf(getStartValue()));
		web.Get();
		return Values.empty;
	}

	public Object Web1$GotText(Object url, Object responseCode, Object responseType, Object responseContent) throws Throwable
	{
		ModuleMethod show = (ModuleMethod) lookupInGlobalVarEnvironment("show");
		if (!Integer.valueOf(200).equals(responseCode))
		{
			for (int i = 1; i < LABELS.length; i += 2)
				show.apply2(LABELS[i], i == 1 ? "Country not found" : "-");
			return Values.empty;
		}
		ModuleMethod textAt = (ModuleMethod) lookupInGlobalVarEnvironment("textAt");
		ModuleMethod joinValues = (ModuleMethod) lookupInGlobalVarEnvironment("joinValues");
		ModuleMethod formatNumber = (ModuleMethod) lookupInGlobalVarEnvironment("formatNumber");
		JSONObject country = new JSONArray(String.valueOf(responseContent)).getJSONObject(0);
		Object[] values = { textAt.apply2(country.opt("name"), "common"), textAt.apply2(country.opt("name"), "official"),
				joinValues.apply1(country.opt("capital")), textAt.apply2(country, "region"), textAt.apply2(country, "subregion"),
				formatNumber.apply1(country.opt("population")), formatNumber.apply1(country.opt("area")),
				joinValues.apply1(country.opt("languages")), joinValues.apply1(country.opt("currencies")),
				joinValues.apply1(country.opt("timezones")), textAt.apply2(country, "flag") };
		for (int i = 0; i < values.length; i++)
			show.apply2(LABELS[2 * i + 1], values[i]);
		return Values.empty;
	}

	public static Object lambda2()
	{
		return "https://restcountries.com/v3.1/name/";
	}

	public static Object lambda3()
	{
		return current.method(18, "formatNumber", 1);
	}

	/** formatNumber: the integer part of a number, grouped by thousands; "-" for anything else. */
	public static Object lambda4(Object n)
	{
		return n instanceof Number ? String.format(Locale.US, "%,d", ((Number) n).longValue()) : "-";
	}

	public static Object lambda5()
	{
		return current.method(19, "joinValues", 1);
	}

	/** joinValues: the items of an array, or the values of an object (an object value by its name). */
	public static Object lambda6(Object x)
	{
		ArrayList<String> parts = new ArrayList<>();
		if (x instanceof JSONArray)
			for (Object item : (JSONArray) x)
				parts.add(String.valueOf(item));
		else if (x instanceof JSONObject)
			for (String key : ((JSONObject) x).keySet())
			{
				Object value = ((JSONObject) x).get(key);
				parts.add(value instanceof JSONObject ? ((JSONObject) value).optString("name") : String.valueOf(value));
			}
		else
			return "-";
		return String.join(", ", parts);
	}

	/** textAt: the text under key in a JSON object, "-" when it is missing. */
	public static Object lambda7(Object object, Object key)
	{
		return object instanceof JSONObject ? ((JSONObject) object).optString(String.valueOf(key), "-") : "-";
	}

	public static Object lambda8()
	{
		return current.method(22, "show", 2);
	}

	/** show: sets the Text of the label bound under name in the current form. */
	public static Object lambda9(Object name, Object text)
	{
		((Label) current.lookupInFormEnvironment(Symbol.valueOf(String.valueOf(name)))).Text(String.valueOf(text));
		return Values.empty;
	}

	public static Object lambda10()
	{
		return current.method(21, "textAt", 2);
	}

	public static Object lambda11() { return lambda9("Label1", "Name"); }
	public static Object lambda12() { return lambda9("lblName", "..."); }
	public static Object lambda13() { return lambda9("Label2", "Official name"); }
	public static Object lambda14() { return lambda9("lblOfficial", "..."); }
	public static Object lambda15() { return lambda9("Label3", "Capital"); }
	public static Object lambda16() { return lambda9("lblCapital", "..."); }
	public static Object lambda17() { return lambda9("Label4", "Region"); }
	public static Object lambda18() { return lambda9("lblRegion", "..."); }
	public static Object lambda19() { return lambda9("Label5", "Subregion"); }
	public static Object lambda20() { return lambda9("lblSubregion", "..."); }
	public static Object lambda21() { return lambda9("Label6", "Population"); }
	public static Object lambda22() { return lambda9("lblPopulation", "..."); }
	public static Object lambda23() { return lambda9("Label7", "Area (km²)"); }
	public static Object lambda24() { return lambda9("lblArea", "..."); }
	public static Object lambda25() { return lambda9("Label8", "Languages"); }
	public static Object lambda26() { return lambda9("lblLanguages", "..."); }
	public static Object lambda27() { return lambda9("Label9", "Currencies"); }
	public static Object lambda28() { return lambda9("lblCurrencies", "..."); }
	public static Object lambda29() { return lambda9("Label10", "Time zones"); }
	public static Object lambda30() { return lambda9("lblTimezones", "..."); }
	public static Object lambda31() { return lambda9("Label11", "Flag"); }
	public static Object lambda32() { return lambda9("lblFlag", "..."); }
}
