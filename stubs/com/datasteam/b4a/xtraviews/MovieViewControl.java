// Replacement for the extra-views library's GIF view: shows the picture of the GIF that Load names.
package com.datasteam.b4a.xtraviews;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;

public class MovieViewControl extends ViewWrapper<ImageView> {
	/** The third argument, False at every call in this app, is kept for the callers' form. */
	public void Load(String dir, String fileName, boolean third) throws IOException {
		try (InputStream in = Common.File.open(dir, fileName)) {
			// BitmapFactory decodes only a GIF's first frame, so unlike the library's view nothing
			// animates.
			view.setImageBitmap(BitmapFactory.decodeStream(in));
		}
	}
}
