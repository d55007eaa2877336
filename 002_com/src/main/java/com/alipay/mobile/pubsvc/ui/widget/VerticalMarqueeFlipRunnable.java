/*
 * Posted by VerticalMarqueeView.showNotices when a positive delay is set, so that flipping starts
 * after the delay.
 */
package com.alipay.mobile.pubsvc.ui.widget;

final class VerticalMarqueeFlipRunnable implements Runnable {

	final VerticalMarqueeView marqueeView;

	VerticalMarqueeFlipRunnable(VerticalMarqueeView verticalmarqueeview) {
		marqueeView = verticalmarqueeview;
	}

	@Override
	public final void run() {
		marqueeView.startFlipping();
	}
}
