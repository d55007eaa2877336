package com.alipay.mobile.pubsvc.ui.widget;

import android.view.ViewTreeObserver;

final class ExpandableTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	
    final ExpandableTextView view;

	ExpandableTextPreDrawListener(ExpandableTextView expandabletextview) {
        view = expandabletextview;
    }

	@Override
	public final boolean onPreDraw() {
		// checkLineCount is rerun only when the width differs from the last recorded one. Returning
		// true lets the current draw proceed.
		if (view.textWidth != view.getWidth()) {
			view.textWidth = view.getWidth();
			ExpandableTextView.checkLineCount(view);
		}
		return true;
	}
}
