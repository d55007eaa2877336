/*
 * Holds the marquee, the notice index and that notice's TextView for a tap. onClick has an empty
 * body, so a tap does nothing.
 */
package com.alipay.mobile.pubsvc.ui.widget;

import android.view.View;
import android.widget.TextView;

final class VerticalMarqueeClickListener implements View.OnClickListener {

	final VerticalMarqueeView marqueeView;
	final int position;
	final TextView textView;

	VerticalMarqueeClickListener(
			final VerticalMarqueeView verticalmarqueeview, final int val, final TextView textView) {
		marqueeView = verticalmarqueeview;
		position = val;
		this.textView = textView;
	}

	@Override
	public final void onClick(View view) {
	}
}
