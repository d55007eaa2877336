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
		// Acts only while initialLayout is true: it calls access$8700 first, then records the
		// measured height as maxHeight.
		if (layout.initialLayout) {
			KeyBoardRelativeLayout.access$8700(layout);
			layout.maxHeight = layout.getMeasuredHeight();
		}
	}
}
