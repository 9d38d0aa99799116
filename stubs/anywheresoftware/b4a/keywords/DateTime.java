// Stand-in for the B4A runtime's DateTime keyword: the time now, in milliseconds.
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
