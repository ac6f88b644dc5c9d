/*
 * Routes calls made through gnu.expr ModuleMethod objects to the countryDetail form, picking the
 * target from the method's selector number and argument count. For each arity, matchN is the
 * checking step: it tests argument types, stores the arguments in the CallContext with pc set to
 * the count, and returns 0, or a negative code to reject. applyN then makes the call, casting
 * arguments and rethrowing cast failures as WrongType. Instance cases go through $main, while
 * formatNumber, joinValues, textAt, show and every $init case are static on countryDetail.
 */
package valvadex.ai_silicekim.CountryInfo;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class countryDetail$frame extends ModuleBody {
 /**
  * Receiver for every instance-method case below; it must be assigned before any such selector is
  * applied, or the call throws NullPointerException, whereas the static cases never read it.
  */
 countryDetail $main;

	/**
	 * Performs one-argument calls; the selector decides the target, so each selector handled here
	 * needs a matching case in match1, or callers that check first would never reach it.
	 */
	public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable
	{
		switch (moduleMethod.selector)
		{
			// Side-effect-only targets return Values.empty, the no-value result, rather than null.
			case 1:
			{
				$main.androidLogForm(arg1);
				return Values.empty;
			}
			case 3:
			{
				// The cast guards the typed parameter; a ClassCastException becomes WrongType
				// naming the procedure and the 1-based argument position, so the caller sees which
				// argument was wrong.
				Symbol symbol;
				try
				{
					// A null arg1 passes this cast, while match1 rejects null because instanceof
					// is false for it, so apply1 alone is looser than the match-then-apply route.
					symbol = (Symbol) arg1;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
				}
				return $main.lookupInFormEnvironment(symbol);
			}
			case 5:
			{
				Symbol symbol;
				try
				{
					symbol = (Symbol) arg1;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "is-bound-in-form-environment", 1, arg1);
				}
				// The boolean result is boxed to the shared Boolean constants so the caller gets
				// an Object.
				return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
			}
			case 10:
			{
				$main.addToFormDoAfterCreation(arg1);
				return Values.empty;
			}
			case 11:
			{
				$main.sendError(arg1);
				return Values.empty;
			}
			case 12:
			{
				$main.processException(arg1);
				return Values.empty;
			}
			case 18:
			{
				return countryDetail.formatNumber(arg1);
			}
			case 19:
			{
				return countryDetail.joinValues(arg1);
			}
			// Selectors not handled here, including those that exist only at other arities, are
			// passed to ModuleBody's own handling.
			default:
				return super.apply1(moduleMethod, arg1);
		}
	}

	/**
	 * Checks a one-argument call without running it: on success it records the argument, the
	 * procedure and pc equal to the argument count, and returns 0 so the caller can later invoke
	 * apply1.
	 */
	public int match1(ModuleMethod moduleMethod, Object arg1, CallContext ctx)
	{
		int other;
		switch (moduleMethod.selector)
		{
			case 1:
				ctx.value1 = arg1;
				ctx.proc = moduleMethod;
				ctx.pc = 1;
				other = 0;
				break;
			case 3:
				// Only the Symbol-typed cases check types; the others take any Object, which is
				// why their branches store the argument unconditionally.
				if (!(arg1 instanceof Symbol))
				{
					// A negative result rejects the call and nothing is stored in ctx; in match4
					// the code steps by one per argument position, so -786431 marks the first
					// argument and -786430 the second.
					other = -786431;
					break;
				}
				ctx.value1 = arg1;
				ctx.proc = moduleMethod;
				ctx.pc = 1;
				other = 0;
				break;
			case 5:
				if (!(arg1 instanceof Symbol))
				{
					other = -786431;
					break;
				}
				ctx.value1 = arg1;
				ctx.proc = moduleMethod;
				ctx.pc = 1;
				other = 0;
				break;
			case 10:
				ctx.value1 = arg1;
				ctx.proc = moduleMethod;
				ctx.pc = 1;
				other = 0;
				break;
			case 11:
				ctx.value1 = arg1;
				ctx.proc = moduleMethod;
				ctx.pc = 1;
				other = 0;
				break;
			case 12:
				ctx.value1 = arg1;
				ctx.proc = moduleMethod;
				ctx.pc = 1;
				other = 0;
				break;
			case 18:
				ctx.value1 = arg1;
				ctx.proc = moduleMethod;
				ctx.pc = 1;
				other = 0;
				break;
			case 19:
				ctx.value1 = arg1;
				ctx.proc = moduleMethod;
				ctx.pc = 1;
				other = 0;
				break;
			default:
				other = super.match1(moduleMethod, arg1, ctx);
		}
		return other;
	}

	/**
	 * Two-argument calls; selector 3 also appears in apply1, so the argument count chooses between
	 * the two lookupInFormEnvironment forms.
	 */
	public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable
	{
		switch (moduleMethod.selector)
		{
			case 2:
			{
				Symbol symbol;
				try
				{
					symbol = (Symbol) arg1;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "add-to-form-environment", 1, arg1);
				}
				$main.addToFormEnvironment(symbol, arg2);
				return Values.empty;
			}
			case 3:
			{
				Symbol symbol;
				try
				{
					symbol = (Symbol) arg1;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "lookup-in-form-environment", 1, arg1);
				}
				// The second argument is handed through to the two-argument lookup form; the
				// one-argument form at selector 3 in apply1 omits it.
				return $main.lookupInFormEnvironment(symbol, arg2);
			}
			case 6:
			{
				Symbol symbol;
				try
				{
					symbol = (Symbol) arg1;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "add-to-global-var-environment", 1, arg1);
				}
				$main.addToGlobalVarEnvironment(symbol, arg2);
				return Values.empty;
			}
			case 7:
			{
				$main.addToEvents(arg1, arg2);
				return Values.empty;
			}
			case 9:
			{
				$main.addToGlobalVars(arg1, arg2);
				return Values.empty;
			}
			case 14:
			{
				// The handler lookup result is returned as given, unlike the environment adders,
				// which return Values.empty.
				return $main.lookupHandler(arg1, arg2);
			}
			case 21:
			{
				return countryDetail.textAt(arg1, arg2);
			}
			case 22:
			{
				return countryDetail.show(arg1, arg2);
			}
			default:
				return super.apply2(moduleMethod, arg1, arg2);
		}
	}

	/**
	 * Mirrors apply2 case by case; adding a selector to one without the other breaks the
	 * match-then-apply route for that selector.
	 */
	public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext ctx)
	{
		int other;
		switch (moduleMethod.selector)
		{
			case 2:
				if (!(arg1 instanceof Symbol))
				{
					other = -786431;
					break;
				}
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = moduleMethod;
				// pc is 2 here because two values were stored, matching the arity apply2 expects.
				ctx.pc = 2;
				other = 0;
				break;
			case 3:
				if (!(arg1 instanceof Symbol))
				{
					other = -786431;
					break;
				}
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = moduleMethod;
				ctx.pc = 2;
				other = 0;
				break;
			case 6:
				if (!(arg1 instanceof Symbol))
				{
					other = -786431;
					break;
				}
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = moduleMethod;
				ctx.pc = 2;
				other = 0;
				break;
			case 7:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = moduleMethod;
				ctx.pc = 2;
				other = 0;
				break;
			case 9:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = moduleMethod;
				ctx.pc = 2;
				other = 0;
				break;
			case 14:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = moduleMethod;
				ctx.pc = 2;
				other = 0;
				break;
			case 21:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = moduleMethod;
				ctx.pc = 2;
				other = 0;
				break;
			case 22:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.proc = moduleMethod;
				ctx.pc = 2;
				other = 0;
				break;
			default:
				other = super.match2(moduleMethod, arg1, arg2, ctx);
		}
		return other;
	}

	/**
	 * Four-argument calls; case order in the switch has no effect, since dispatch is by selector
	 * value alone.
	 */
	public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
	{
		switch (moduleMethod.selector)
		{
			case 8:
			{
				$main.addToComponents(arg1, arg2, arg3, arg4);
				return Values.empty;
			}
			case 48:
			{
				// The event result from Web1$GotText is passed straight back to the caller.
				return $main.Web1$GotText(arg1,arg2,arg3,arg4);
			}
			// dispatchEvent needs exact types for all four arguments, checked in order, so the
			// first bad one is the one reported; for example a String in arg1 fails at position 1
			// before arg2 is looked at.
			case 13:
			{
				Component component;
				try
				{
					component = (Component) arg1;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "dispatchEvent", 1, arg1);
				}
				String componentName;
				try
				{
					componentName = (String) arg2;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "dispatchEvent", 2, arg2);
				}
				String eventName;
				try
				{
					eventName = (String) arg3;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "dispatchEvent", 3, arg3);
				}
				Object[] args;
				try
				{
					args = (Object[]) arg4;
				}
				catch (ClassCastException ex)
				{
					throw new WrongType(ex, "dispatchEvent", 4, arg4);
				}
				// Boxed to Boolean so a yes-or-no dispatch result travels as an Object.
				return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
			}
			default:
				return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
		}
	}

	/**
	 * Only selector 13 checks types; the others store all four values as they are.
	 */
	public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx)
	{
		int other;
		switch (moduleMethod.selector)
		{
			case 8:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.value3 = arg3;
				ctx.value4 = arg4;
				ctx.proc = moduleMethod;
				ctx.pc = 4;
				other = 0;
				break;
			case 13:
				// Each argument is stored right after its own check, so a rejection part-way
				// leaves earlier values already written into ctx even though the call is refused.
				if (!(arg1 instanceof Component))
				{
					other = -786431;
					break;
				}
				ctx.value1 = arg1;
				if (!(arg2 instanceof String))
				{
					// Second-position failure gives -786430, one above the first-position code;
					// the third and fourth follow the same step.
					other = -786430;
					break;
				}
				ctx.value2 = arg2;
				if (!(arg3 instanceof String))
				{
					other = -786429;
					break;
				}
				ctx.value3 = arg3;
				if (!(arg4 instanceof Object[]))
				{
					other = -786428;
					break;
				}
				ctx.value4 = arg4;
				ctx.proc = moduleMethod;
				ctx.pc = 4;
				other = 0;
				break;
			case 48:
				ctx.value1 = arg1;
				ctx.value2 = arg2;
				ctx.value3 = arg3;
				ctx.value4 = arg4;
				ctx.proc = moduleMethod;
				ctx.pc = 4;
				other = 0;
				break;
			default:
				other = super.match4(moduleMethod, arg1, arg2, arg3, arg4, ctx);
		}
		return other;
	}

	/**
	 * No-argument calls: mostly static $init methods whose return value is the initial value they
	 * produce, plus two instance calls on $main.
	 */
	public Object apply0(ModuleMethod moduleMethod) throws Throwable
	{
		switch (moduleMethod.selector)
		{
			case 15:
			{
				return countryDetail.apiUrl$init();
			}
			// $define runs for its effects on $main and reports no value.
			case 16:
			{
				$main.$define();
				return Values.empty;
			}
			case 17:
			{
				return countryDetail.formatNumber$init();
			}
			case 20:
			{
				return countryDetail.joinValues$init();
			}
			case 23:
			{
				return countryDetail.show$init();
			}
			case 24:
			{
				return countryDetail.textAt$init();
			}
			case 25:
			{
				// Form initialization runs on the $main instance and its result is returned to the
				// caller.
				return $main.countryDetail$Initialize();
			}
			case 26:
			{
				return countryDetail.Label1$init();
			}
			case 27:
			{
				return countryDetail.lblName$init();
			}
			case 28:
			{
				return countryDetail.Label2$init();
			}
			case 29:
			{
				return countryDetail.lblOfficial$init();
			}
			case 30:
			{
				return countryDetail.Label3$init();
			}
			case 31:
			{
				return countryDetail.lblCapital$init();
			}
			case 32:
			{
				return countryDetail.Label4$init();
			}
			case 33:
			{
				return countryDetail.lblRegion$init();
			}
			case 34:
			{
				return countryDetail.Label5$init();
			}
			case 35:
			{
				return countryDetail.lblSubregion$init();
			}
			case 36:
			{
				return countryDetail.Label6$init();
			}
			case 37:
			{
				return countryDetail.lblPopulation$init();
			}
			case 38:
			{
				return countryDetail.Label7$init();
			}
			case 39:
			{
				return countryDetail.lblArea$init();
			}
			case 40:
			{
				return countryDetail.Label8$init();
			}
			case 41:
			{
				return countryDetail.lblLanguages$init();
			}
			case 42:
			{
				return countryDetail.Label9$init();
			}
			case 43:
			{
				return countryDetail.lblCurrencies$init();
			}
			case 44:
			{
				return countryDetail.Label10$init();
			}
			case 45:
			{
				return countryDetail.lblTimezones$init();
			}
			case 46:
			{
				return countryDetail.Label11$init();
			}
			case 47:
			{
				return countryDetail.lblFlag$init();
			}
			default:
				return super.apply0(moduleMethod);
		}
	}

	/**
	 * Zero-argument selectors need no type checks, so each listed case accepts by recording only
	 * the procedure and pc 0.
	 */
	public int match0(ModuleMethod moduleMethod, CallContext ctx)
	{
		int other;
		switch (moduleMethod.selector)
		{
			case 15:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 16:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 17:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 20:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 23:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 24:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 25:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 26:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 27:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 28:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 29:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 30:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 31:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 32:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 33:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 34:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 35:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 36:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 37:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 38:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 39:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 40:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 41:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 42:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 43:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 44:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 45:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 46:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			case 47:
				ctx.proc = moduleMethod;
				ctx.pc = 0;
				other = 0;
				break;
			// Unlisted selectors, such as the ones that take arguments, go to ModuleBody's
			// handling instead of being accepted here.
			default:
				other = super.match0(moduleMethod, ctx);
		}
		return other;
	}
}
