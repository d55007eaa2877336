package com.alipay.mobile.pubsvc.ui.widget;

import android.view.ViewTreeObserver;

final class ExpandableTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	
    final ExpandableTextView view;

	ExpandableTextPreDrawListener(ExpandableTextView expandabletextview) {
        view = expandabletextview;
    }

	@Override
	public final boolean onPreDraw() {
		// checkLineCount is rerun only when the content width (excluding padding) differs from the last recorded one. Returning
		// true lets the current draw proceed.
		int contentWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
		if (view.textWidth != contentWidth) {
			view.textWidth = contentWidth;
			ExpandableTextView.checkLineCount(view);
		}
		return true;
	}
}
