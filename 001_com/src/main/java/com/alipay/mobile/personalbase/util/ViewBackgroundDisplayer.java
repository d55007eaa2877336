/*
 * Receives a drawable loaded by the image service and sets it as the background of the view given
 * at construction. The view argument of display is ignored.
 */
package com.alipay.mobile.personalbase.util;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

/**
 * Displayer that sets the loaded drawable as a view's background.
 * 
 */
final class ViewBackgroundDisplayer implements APDisplayer {

	final View targetView;

	ViewBackgroundDisplayer(View targetView) {
		this.targetView = targetView;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public final void display(View view, Drawable drawable,
			String failureInfoIfNeeded) {

		// A null drawable leaves the view's current background in place.
		if (drawable != null) {
			targetView.setBackground(drawable);
		}
	}
}
