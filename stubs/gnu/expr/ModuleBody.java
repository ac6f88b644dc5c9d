// Stand-in for Kawa's gnu.expr.ModuleBody, the base of a dispatch frame. A selector that the frame
// does not handle reaches these: apply says the call is not applicable, match rejects it.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
	Object notApplicable(ModuleMethod method, int args) {
		throw new IllegalArgumentException(method.name + " is not applicable to " + args + " arguments");
	}

	public Object apply0(ModuleMethod method) throws Throwable { return notApplicable(method, 0); }

	public Object apply1(ModuleMethod method, Object arg1) throws Throwable { return notApplicable(method, 1); }

	public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable { return notApplicable(method, 2); }

	public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable { return notApplicable(method, 4); }

	public int match0(ModuleMethod method, CallContext ctx) { return -1; }

	public int match1(ModuleMethod method, Object arg1, CallContext ctx) { return -1; }

	public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) { return -1; }

	public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) { return -1; }
}
