/*
 * Reads the text view's current layout when run and passes it to the line-count listener.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.text.Layout;

final class KnowLineCountRunnable implements Runnable {
	final KnowLineCountTextView knowLineCountTextView;

	KnowLineCountRunnable(KnowLineCountTextView view) {
		knowLineCountTextView = view;
	}

	public final void run() {
		// The layout may still be null; the listener handles that case.
		Layout layout = knowLineCountTextView.getLayout();
		if (knowLineCountTextView.lineCountListener != null)
			knowLineCountTextView.lineCountListener.onLineCountMeasure(layout);
	}
}
