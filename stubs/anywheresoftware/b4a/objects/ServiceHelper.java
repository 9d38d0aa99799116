// Stand-in for the B4A runtime's ServiceHelper: the app has no starter service to start first.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: the activity may go on at once, as no starter service has to be created first. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean b) {
			return true;
		}
	}
}
