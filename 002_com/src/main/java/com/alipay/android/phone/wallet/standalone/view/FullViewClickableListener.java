/*
 * Animator listener that makes a FullView unclickable while an animation runs and clickable again
 * when it ends, so taps during the animation do not trigger a collapse.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class FullViewClickableListener extends AnimatorListenerAdapter {
	final FullView view;


	public FullViewClickableListener(FullView v) {
		this.view = v;
	}

	public final void onAnimationEnd(Animator animation) {
		this.view.setClickable(true);
	}

	public final void onAnimationStart(Animator animation) {
		this.view.setClickable(false);
	}

}
