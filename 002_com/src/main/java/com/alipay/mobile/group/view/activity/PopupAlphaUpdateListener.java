package com.alipay.mobile.group.view.activity;

import android.animation.ValueAnimator;

final class PopupAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ProfilePopupWindow popupWindow;

    PopupAlphaUpdateListener(ProfilePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * Applies the animated value as the host window's alpha, as AlphaUpdateListener does. The
     * animator must produce Float values; the cast throws for any other type.
     */
    public final void onAnimationUpdate(ValueAnimator animation) {
        new AlphaUpdateListener(this.popupWindow).onAnimationUpdate(animation);
    }
}
