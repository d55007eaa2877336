/*
 * Ties the image dialog's dismissal to its exit animation: realDismiss runs only when the
 * animation ends, so the dialog stays visible while the animation plays.
 */
package com.alipay.mobile.antui.dialog;

import android.view.animation.Animation;

final class DialogDismissAnimationListener implements Animation.AnimationListener {
	final AUImageDialog dialog;
	
	DialogDismissAnimationListener(AUImageDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.dialog.realDismiss();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
