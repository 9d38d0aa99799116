// Stand-in for the B4A Phone library: only PhoneWakeState, which keeps the screen on.
package anywheresoftware.b4a.phone;

import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneWakeState {
		/** Keeps the screen on while the app's activity is shown. */
		public void KeepAlive(BA ba, boolean brightScreen) {
			BA.currentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}
}
