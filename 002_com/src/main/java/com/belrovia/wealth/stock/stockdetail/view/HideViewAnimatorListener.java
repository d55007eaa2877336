package com.belrovia.wealth.stock.stockdetail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideViewAnimatorListener extends AnimatorListenerAdapter {
	final AFWStockDetailNavBar bar;

	HideViewAnimatorListener(AFWStockDetailNavBar layout) {
		this.bar = layout;
	}

	public final void onAnimationEnd(Animator animation) {
		// Applied only when the hide animation finishes so the layout stays drawn until then.
		this.bar.thirdLayout.setVisibility(View.GONE);
	}
}
