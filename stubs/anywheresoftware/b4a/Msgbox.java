// Stand-in for the B4A runtime's modal message box: the dialog is shown and a nested message loop runs on
// the main thread until the user answers, so Msgbox and Msgbox2 return only with the answer.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;

	/** Shows a modal dialog; returns the DialogResponse of the button pressed (CANCEL when closed otherwise). */
	public static int show(BA ba, CharSequence msg, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon) {
		final int[] result = { Common.DialogResponse.CANCEL };
		final boolean[] done = { false };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				result[0] = which;
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setMessage(msg).setTitle(title);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		AlertDialog dialog = b.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				done[0] = true;
			}
		});
		dialog.show();
		AlertDialog outer = current;
		current = dialog;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (!done[0]) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			current = outer;
		}
		return result[0];
	}

	public static void dismiss(boolean all) {
		isDismissing = true;
		if (current != null)
			current.dismiss();
	}
}
