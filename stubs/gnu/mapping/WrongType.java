// Stand-in for Kawa's gnu.mapping.WrongType: an argument of the wrong type, by procedure and position.
package gnu.mapping;

public class WrongType extends RuntimeException {
	public WrongType(ClassCastException ex, String procname, int n, Object argValue) {
		super("argument " + n + " of " + procname + " has the wrong type: " + argValue, ex);
	}
}
