package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideBarAnimatorListener extends AnimatorListenerAdapter {
	final AFWStockDetailNavBar bar;

	HideBarAnimatorListener(AFWStockDetailNavBar layout) {
		this.bar = layout;
	}

	public final void onAnimationEnd(Animator animation) {
		// Hiding only at the end keeps the layout visible while it animates out.
		this.bar.secondLayout.setVisibility(View.GONE);
	}
}
