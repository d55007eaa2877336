/*
 * Describes one view to repaint: a weak reference so the view can be collected, whether it takes
 * images as well as colors, and the resource restored on reset or on an empty color.
 */
package com.alipay.android.phone.home.homeheader;

import android.view.View;

import java.lang.ref.WeakReference;

final class BackgroundTarget {
	public boolean updateImage;
	public int defaultBackgroundRes;
	public WeakReference viewRef;

	public BackgroundTarget(WeakReference viewRef, boolean updateImage, int defaultBackgroundRes) {
		this.viewRef = viewRef;
		this.updateImage = updateImage;
		this.defaultBackgroundRes = defaultBackgroundRes;
	}

	/**
	 * Returns null when no reference was given or the view is gone.
	 */
	public final View getView() {
		View view;
		if (this.viewRef == null || this.viewRef.get() == null) {
			view = null;
		} else {
			view = (View) this.viewRef.get();
		}
		return view;
	}
}
