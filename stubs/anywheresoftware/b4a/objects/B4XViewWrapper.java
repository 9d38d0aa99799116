// Stand-in for the B4A runtime's B4XViewWrapper (any view) and its XUI constants.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.TextView;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}

	public static class XUI {
		public final int DialogResponse_Positive = android.content.DialogInterface.BUTTON_POSITIVE;
		public final int DialogResponse_Cancel = android.content.DialogInterface.BUTTON_NEUTRAL;
		public final int DialogResponse_Negative = android.content.DialogInterface.BUTTON_NEGATIVE;
	}
}
