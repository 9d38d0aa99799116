// Stand-in for the B4A runtime's EditTextWrapper.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper<EditText> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	/** Selects length characters from start; a length of 0 places the cursor. */
	public void SetSelection(int start, int length) {
		getObject().setSelection(start, start + length);
	}
}
