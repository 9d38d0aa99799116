// Stand-in for the B4A runtime's keywords (Common), written from the app's call sites: Sleep, WaitFor and
// ReturnFromResumableSub run through the main Handler; toasts, progress dialogs and modal message boxes
// are Android's own.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;

import java.util.Arrays;

public class Common {
	public static final boolean False = false;
	public static final boolean True = true;
	public static final Object Null = null;
	public static float Density = 1f;
	public static KeyCodes KeyCodes = new KeyCodes();
	public static DateTime DateTime = null;
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int White = 0xFFFFFFFF;
		public static final int Black = 0xFF000000;
	}

	public static class DialogResponse {
		public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = android.content.DialogInterface.BUTTON_NEUTRAL;
	}

	/** What a module's sub gives its caller to wait for. */
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/** Thrown by ExitApplication so that no more of the sub that ended the app runs. */
	public static class Exit extends Error {
	}

	public static void Sleep(final BA ba, final BA.ResumableSub sub, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				sub.resumeLater(ba, null);
			}
		}, ms);
	}

	/** Resumes waiter with new Object[]{value} once the wrapped sub completes, even if it already did. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub waiter, Object sender) {
		((ResumableSubWrapper) sender).getObject().waitedBy(ba, waiter);
	}

	public static void ReturnFromResumableSub(BA.ResumableSub sub, Object value) {
		sub.complete(value);
	}

	public static Object LastException(BA ba) {
		return ba.getLastException();
	}

	public static void LogImpl(String id, String msg, int color) {
		Log.i("B4A", msg);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static List ArrayToList(byte[] array) {
		Object[] boxed = new Object[array.length];
		for (int i = 0; i < array.length; i++)
			boxed[i] = array[i];
		return ArrayToList(boxed);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.vg.getHeight());
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		android.util.DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		return lv;
	}

	public static void ToastMessageShow(CharSequence msg, boolean longDuration) {
		Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.context);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void Msgbox(CharSequence msg, CharSequence title, BA ba) {
		Msgbox.show(ba, msg, title, "OK", "", "", null);
	}

	public static int Msgbox2(CharSequence msg, CharSequence title, String positive, String cancel, String negative,
			android.graphics.Bitmap icon, BA ba) {
		return Msgbox.show(ba, msg, title, positive, cancel, negative, icon);
	}

	/** Ends the app the Android way: its activities finish, and the sub that asked stops here. */
	public static void ExitApplication() {
		ProgressDialogHide();
		Activity a = BA.currentActivity();
		if (a != null)
			a.finishAffinity();
		BA.handler.removeCallbacksAndMessages(null);
		throw new Exit();
	}

	/** Formats with grouped thousands, at least minInt integer digits and at most maxFrac fraction digits. */
	public static String NumberFormat(double number, int minInt, int maxFrac) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minInt);
		nf.setMaximumFractionDigits(maxFrac);
		nf.setGroupingUsed(true);
		return nf.format(number);
	}

	/** The $""$ smart string: an empty format gives the value as text. */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}
}
