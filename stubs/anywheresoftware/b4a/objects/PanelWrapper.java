// Stand-in for the B4A runtime's PanelWrapper.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public ViewWrapper<View> GetView(int index) {
		ViewWrapper<View> v = new ViewWrapper<View>();
		v.setObject(getObject().getChildAt(index));
		return v;
	}
}
