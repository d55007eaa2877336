package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.View;

final class ShowViewUpdateListener implements AnimatorUpdateListener {
	final AFWStockDetailNavBar bar;

	ShowViewUpdateListener(AFWStockDetailNavBar layout) {
		this.bar = layout;
	}

	/**
	 * Called on every animation frame.
	 */
	public final void onAnimationUpdate(ValueAnimator animation) {
		if (animation.isStarted()) {
			// Set once the animator has started so the layout shows while it animates in.
			this.bar.thirdLayout.setVisibility(View.VISIBLE);
		}
	}
}
