package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.View;

final class ShowBarUpdateListener implements AnimatorUpdateListener {
	final AFWStockDetailNavBar bar;

	ShowBarUpdateListener(AFWStockDetailNavBar layout) {
		this.bar = layout;
	}

	/**
	 * Called on every animation frame.
	 */
	public final void onAnimationUpdate(ValueAnimator animation) {
		if (animation.isStarted()) {
			// Set once started so the second layout is shown while it animates in.
			this.bar.secondLayout.setVisibility(View.VISIBLE);
		}
	}
}
