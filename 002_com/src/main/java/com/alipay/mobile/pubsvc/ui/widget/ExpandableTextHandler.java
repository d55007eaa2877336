/*
 * Applies each message's what value as the view's max line count, then requests a redraw. Works
 * from any thread via postInvalidate.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ExpandableTextHandler extends Handler {

	final ExpandableTextView view;

	ExpandableTextHandler(
			ExpandableTextView expandabletextview, Looper looper) {
		super(looper);
		view = expandabletextview;
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
		int i = message.what;
		view.setMaxLines(i);
		view.postInvalidate();
	}
}
