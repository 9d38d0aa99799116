// Stand-in for the XUI Views library's B4XDialog compiled into the app: shows a template over its parent
// view with a button for each text that is not empty, and completes with the response of the one pressed.
package biz.zalvobex.pvezmdbexeconfig;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
	private final B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
	private ViewGroup parent;

	public String _initialize(BA ba, B4XViewWrapper parent) {
		this.parent = (ViewGroup) parent.getObject();
		return "";
	}

	public Common.ResumableSubWrapper _showtemplate(Object template, Object yes, Object no, Object cancel) {
		final b4xinputtemplate t = (b4xinputtemplate) template;
		final BA.ResumableSub shown = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		Context c = parent.getContext();
		final FrameLayout overlay = new FrameLayout(c);
		overlay.setBackgroundColor(0x99000000);
		overlay.setClickable(true);
		LinearLayout box = new LinearLayout(c);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setBackgroundColor(Color.WHITE);
		int pad = Common.DipToCurrent(10);
		box.setPadding(pad, pad, pad, pad);
		LinearLayout buttons = new LinearLayout(c);
		buttons.setGravity(Gravity.END);
		Object[] texts = { yes, cancel, no };
		int[] responses = { xui.DialogResponse_Positive, xui.DialogResponse_Cancel, xui.DialogResponse_Negative };
		Button ok = null;
		for (int i = 0; i < texts.length; i++) {
			if (String.valueOf(texts[i]).length() == 0)
				continue;
			final int response = responses[i];
			Button b = new Button(c);
			b.setText(String.valueOf(texts[i]));
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					parent.removeView(overlay);
					t._dialogclosed(response, xui.DialogResponse_Positive);
					shown.complete(response);
				}
			});
			buttons.addView(b);
			if (i == 0)
				ok = b;
		}
		box.addView(t._show(ok == null ? new View(c) : ok));
		box.addView(buttons);
		overlay.addView(box, new FrameLayout.LayoutParams(-1, -2, Gravity.CENTER));
		parent.addView(overlay, new BALayout.LayoutParams(0, 0, -1, -1));
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), shown);
	}
}
