// Stand-in for the B4A runtime's ActivityWrapper: LoadLayout inflates res/layout/<name>.xml into the
// activity and binds each view tagged with a name to the activity's field _<name>, wiring its events.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ActivityWrapper {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
	}

	public void reinitializeForShell(BA ba, String eventName) {
	}

	/**
	 * Real B4A's LoadLayout reads a designer .bal file from the app's assets; this stub inflates
	 * an Android XML layout resource instead and finds views by their tag.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		Activity a = ba.activity;
		int id = a.getResources().getIdentifier(layout, "layout", a.getPackageName());
		LayoutInflater.from(a).inflate(id, ba.vg, true);
		bind(ba.vg);
	}

	private void bind(ViewGroup parent) throws Exception {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			if (v.getTag() instanceof String)
				bind(v, (String) v.getTag());
			if (v instanceof ViewGroup)
				bind((ViewGroup) v);
		}
	}

	@SuppressWarnings("unchecked")
	private void bind(final View v, final String name) throws Exception {
		Field f = ba.activity.getClass().getField("_" + name);
		Object target = f.get(ba.activity);
		if (target instanceof AbsObjectWrapper) {
			((AbsObjectWrapper<Object>) target).setObject(v);
		} else {
			// a custom view: it is created on its placeholder
			target.getClass().getMethod("_initialize", BA.class, String.class).invoke(target, ba, name);
			target.getClass().getMethod("_designercreateview", Object.class).invoke(target, v);
		}
		if (ba.subExists(name + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, name + "_click");
				}
			});
		if (v instanceof EditText && ba.subExists(name + "_textchanged"))
			((EditText) v).addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
					String previous = old;
					ba.raiseEvent(v, name + "_textchanged", previous, s.toString());
				}

				public void afterTextChanged(Editable s) {
				}
			});
	}
}
