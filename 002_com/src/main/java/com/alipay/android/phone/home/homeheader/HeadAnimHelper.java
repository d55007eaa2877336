/*
 * Holds the header containers and face-scan height used when animating the home header, and fades
 * view trees by setting alpha on their leaves.
 */
package com.alipay.android.phone.home.homeheader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.openplatform.R;

public class HeadAnimHelper {
	final ViewGroup topContainer;
	final ViewGroup titlebarPrevious;
	final ViewGroup bottomContainer;
	final int faceScanHeight;

	/**
	 * Limits the value to [0, 1]: -0.3 gives 0, 1.4 gives 1 and 0.5 stays 0.5.
	 */
	static float clamp01(float value) {
		return Math.max(0f, Math.min(value, 1.0f));
	}

	public HeadAnimHelper(Context context, View topViewFv, View bottomView,
			ViewGroup adRoot) {

		// topViewFv and bottomView must be ViewGroups, or these casts throw ClassCastException.
		this.topContainer = (ViewGroup) topViewFv;
		this.titlebarPrevious = (ViewGroup) adRoot.findViewById(
                R.id.titlebar_previous);
		bottomContainer = (ViewGroup) bottomView;
		faceScanHeight = context.getResources().getDimensionPixelSize(
				R.dimen.home_face_scan_height);
	}

	/**
	 * Only leaf views get the alpha. Groups keep their own, so nesting doesn't compound the fade.
	 */
	public final void setAlphaRecursive(ViewGroup vg, float alpha) {

		int count = vg.getChildCount();
		for (int i = 0; i < count; ++i) {
			View child = vg.getChildAt(i);
			if (child instanceof ViewGroup) {
				setAlphaRecursive((ViewGroup) child, alpha);
			} else {
				child.setAlpha(alpha);
			}
		}
	}
}
