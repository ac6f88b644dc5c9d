// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that a module body runs by its selector.
// A call asks the body's matchN first; 0 goes on to applyN with the values that match stored, and a
// negative code (0xfff40000 | argument position) rejects the call with a WrongType.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
	public final ModuleBody module;
	public final int selector;
	public final Object name;

	/**
	 * numArgs is dropped here; Kawa's ModuleMethod keeps it as the procedure's argument count.
	 */
	public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
		this.module = module;
		this.selector = selector;
		this.name = name;
	}

	public Object apply0() throws Throwable { return applyN(new Object[0]); }

	public Object apply1(Object arg1) throws Throwable { return applyN(new Object[] { arg1 }); }

	public Object apply2(Object arg1, Object arg2) throws Throwable { return applyN(new Object[] { arg1, arg2 }); }

	public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
		return applyN(new Object[] { arg1, arg2, arg3, arg4 });
	}

	public Object applyN(Object[] args) throws Throwable {
		CallContext ctx = new CallContext();
		int code;
		switch (args.length) {
			case 0: code = module.match0(this, ctx); break;
			case 1: code = module.match1(this, args[0], ctx); break;
			case 2: code = module.match2(this, args[0], args[1], ctx); break;
			case 4: code = module.match4(this, args[0], args[1], args[2], args[3], ctx); break;
			// Three arguments, or five and more, never match here; Kawa's ModuleMethod passes such
			// calls to match3 or matchN.
			default: code = -1;
		}
		int position = code & 0xfff;
		if (code < 0 && position >= 1 && position <= args.length)
			throw new WrongType(new ClassCastException(), String.valueOf(name), position, args[position - 1]);
		if (code < 0) return module.notApplicable(this, args.length);
		switch (ctx.pc) {
			case 0: return module.apply0(this);
			case 1: return module.apply1(this, ctx.value1);
			case 2: return module.apply2(this, ctx.value1, ctx.value2);
			default: return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
		}
	}
}
