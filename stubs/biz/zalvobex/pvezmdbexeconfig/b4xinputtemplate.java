// Stand-in for the XUI Views library's B4XInputTemplate compiled into the app: a title and a text field;
// configured for numbers, its dialog's OK is enabled only while the field holds a number.
package biz.zalvobex.pvezmdbexeconfig;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate {
	public String _text = "";
	public B4XViewWrapper _lbltitle = new B4XViewWrapper();
	private LinearLayout panel;
	private EditText field;
	private String pattern = ".*";

	public String _initialize(BA ba) {
		Context c = ba.context;
		panel = new LinearLayout(c);
		panel.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(c);
		_lbltitle.setObject(title);
		field = new EditText(c);
		panel.addView(title);
		panel.addView(field);
		return "";
	}

	public String _configurefornumbers(boolean allowDecimals, boolean allowNegative) {
		int type = InputType.TYPE_CLASS_NUMBER;
		if (allowDecimals)
			type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
		if (allowNegative)
			type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
		field.setInputType(type);
		pattern = (allowNegative ? "-?" : "") + "\\d+" + (allowDecimals ? "(\\.\\d+)?" : "");
		return "";
	}

	/** The template's view for the dialog, holding _text; ok is enabled only while the text is valid. */
	View _show(final View ok) {
		if (panel.getParent() != null)
			((ViewGroup) panel.getParent()).removeView(panel);
		field.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ok.setEnabled(s.toString().matches(pattern));
			}
		});
		field.setText(_text);
		return panel;
	}

	/** The dialog closed with result: OK keeps the text typed. */
	void _dialogclosed(int result, int positive) {
		if (result == positive)
			_text = field.getText().toString();
	}
}
