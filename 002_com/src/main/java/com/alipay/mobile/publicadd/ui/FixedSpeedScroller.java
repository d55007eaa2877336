/*
 * Scroller whose two startScroll overloads both forward to the superclass with a fixed 300 ms
 * duration, so any duration a caller passes is ignored.
 */
package com.alipay.mobile.publicadd.ui;

import android.content.Context;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {

	public FixedSpeedScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, 300);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, 300);
	}

}
