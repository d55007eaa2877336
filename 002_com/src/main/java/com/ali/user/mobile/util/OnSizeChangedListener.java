package com.ali.user.mobile.util;

public interface OnSizeChangedListener {

	/**
	 * Called when the size changes.
	 */
	public void onSizeChanged(int w, int h, int oldw, int oldh);

}
