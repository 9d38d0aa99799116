// Stand-in for the B4A runtime's BALayout: a ViewGroup that places each child at an absolute position.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends ViewGroup {

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}
	}

	public BALayout(Context context) {
		super(context);
	}

	public BALayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(0, 0, 0, 0);
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(0, 0, 0, 0);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			c.measure(spec(lp.width, widthMeasureSpec), spec(lp.height, heightMeasureSpec));
		}
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
	}

	private static int spec(int size, int parentSpec) {
		if (size < 0)
			return MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(parentSpec), MeasureSpec.EXACTLY);
		return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == GONE)
				continue;
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			int x = lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0;
			int y = lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
			c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
		}
	}
}
