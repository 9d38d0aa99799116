// Stand-in for the B4A runtime's RuntimePermissions: checks and asks for Android's runtime permissions.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** Raises activity_permissionresult at once when granted; otherwise the activity asks the user. */
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission))
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
					new Object[] { permission, true });
		else
			BA.currentActivity().requestPermissions(new String[] { permission }, 1);
	}
}
