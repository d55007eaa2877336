package com.alipay.mobile.pubsvc.ui.widget;

import android.view.ViewTreeObserver;

final class KeyBoardGlobalLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {

	final KeyBoardRelativeLayout layout;

	KeyBoardGlobalLayoutListener(
			KeyBoardRelativeLayout keyboardrelativelayout) {
		layout = keyboardrelativelayout;
	}

	@Override
	public final void onGlobalLayout() {
		// Acts only while initialLayout is true: it calls clearInitialLayout first, then records the
		// measured height as maxHeight.
		if (layout.initialLayout) {
			KeyBoardRelativeLayout.clearInitialLayout(layout);
			layout.maxHeight = layout.getMeasuredHeight();
		}
	}
}
