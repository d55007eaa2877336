package com.alipay.mobile.group.view.activity;

import android.animation.ValueAnimator;

final class PopupAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ProfilePopupWindow popupWindow;

    PopupAlphaUpdateListener(ProfilePopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * The animator must produce Float values; the cast throws for any other type.
     */
    public final void onAnimationUpdate(ValueAnimator animation) {
        ProfilePopupWindow.access$8600(this.popupWindow, ((Float) animation.getAnimatedValue()).floatValue());
    }
}
