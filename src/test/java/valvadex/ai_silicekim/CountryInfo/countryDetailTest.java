/*
 * Checks the form's runtime procedures by calling them through ModuleMethods on its frame: binding
 * and lookup in the form environment, the type check on a name, event dispatch to the GotText
 * handler, and error reporting.
 */
package valvadex.ai_silicekim.CountryInfo;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.Label;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** The form's runtime procedures, called through ModuleMethods on its own frame. */
public class countryDetailTest {
	/**
	 * JUnit makes a new instance for each test, so each test starts with an empty form.
	 */
	final countryDetail form = new countryDetail();

	@Test
	public void formEnvironmentBindsAndLooksUp() throws Throwable {
		Symbol x = Symbol.valueOf("x"), unbound = Symbol.valueOf("unbound");
		form.method(2, "add-to-form-environment", 2).apply2(x, 42);
		ModuleMethod lookup = form.method(3, "lookup-in-form-environment", 1);
		assertEquals(42, lookup.apply1(x));
		// An unbound name gives null with one argument and the default with two.
		assertNull(lookup.apply1(unbound));
		assertEquals("default", lookup.apply2(unbound, "default"));
		ModuleMethod isBound = form.method(5, "is-bound-in-form-environment", 1);
		assertEquals(Boolean.TRUE, isBound.apply1(x));
		assertEquals(Boolean.FALSE, isBound.apply1(unbound));
	}

	@Test
	public void nameThatIsNotASymbolIsRejected() throws Throwable {
		ModuleMethod add = form.method(2, "add-to-form-environment", 2);
		// -786431 is 0xfff40001, a rejection whose low bits name argument 1, the string where a
		// Symbol is needed.
		assertEquals(-786431, form.frame.match2(add, "x", 1, new CallContext()));
		try {
			add.apply2("x", 1);
			fail();
		} catch (WrongType expected) {
			assertTrue(expected.getMessage().contains("argument 1 of add-to-form-environment"));
		}
	}

	@Test
	public void dispatchEventReachesTheGotTextHandler() throws Throwable {
		// $define runs first so that Web1 and lblName exist and the handler is bound.
		form.$define();
		Object web = form.lookupInFormEnvironment(Symbol.valueOf("Web1"));
		// Code 404 takes the not-found branch, so the body {} is never parsed.
		Object[] args = { "url", 404, "application/json", "{}" };
		ModuleMethod dispatch = form.method(13, "dispatchEvent", 4);
		assertEquals(Boolean.TRUE, dispatch.apply4(web, "Web1", "GotText", args));
		assertEquals("Country not found", ((Label) form.lookupInFormEnvironment(Symbol.valueOf("lblName"))).Text());
		// The form is not the object bound as Web1, so the identity check refuses the event.
		assertEquals(Boolean.FALSE, dispatch.apply4(form, "Web1", "GotText", args));
	}

	@Test
	public void processExceptionReportsOnStandardError() throws Throwable {
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		try {
			form.method(12, "process-exception", 1).apply1(new IllegalStateException("no answer"));
		} finally {
			// Restored in finally so later tests print to the real standard error.
			System.setErr(err);
		}
		assertEquals("no answer", captured.toString().trim());
	}
}
