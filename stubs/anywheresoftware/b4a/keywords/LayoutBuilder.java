// Replacement for the runtime's designer-script support: the views of a layout by name, and the
// AutoScale that scales them from the 320 x 480 dip screen they were designed on.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.widget.TextView;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static int width, height;
	private static float density = 1;
	private static double scale = 1;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** The screen that the layout being loaded fills, in pixels. */
	public static void setScreen(int widthPx, int heightPx, float deviceDensity) {
		width = widthPx;
		height = heightPx;
		density = deviceDensity;
	}

	public static void setScaleRate(double rate) {
		scale = 1 + rate * ((width + height) / ((320 + 480) * density) - 1);
	}

	/** Multiplies each view's left, top, width, height and text size by the scale. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.setLeft((int) (w.getLeft() * scale));
			w.setTop((int) (w.getTop() * scale));
			w.setWidth((int) (w.getWidth() * scale));
			w.setHeight((int) (w.getHeight() * scale));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * scale));
			}
		}
	}
}
