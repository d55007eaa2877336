/*
 * A Runnable holding an ExpandableTextView; its run method has an empty body.
 */
package com.alipay.mobile.pubsvc.ui.widget;

final class ExpandableTextRunnable implements Runnable {

	final ExpandableTextView view;

	ExpandableTextRunnable(
			ExpandableTextView expandabletextview) {
		super();
		view = expandabletextview;
	}

	@Override
	public final void run() {
	}
}
