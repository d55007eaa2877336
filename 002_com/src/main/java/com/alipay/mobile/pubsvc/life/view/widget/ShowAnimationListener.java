/*
 * Animator update listener that writes each animated value into the host activity window's alpha
 * while the popup opens, adding the dim flag below full alpha.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.Window;
import android.view.WindowManager;

final class ShowAnimationListener implements AnimatorUpdateListener {

    final ProfilePopupWindow popup;
    ShowAnimationListener(ProfilePopupWindow popup){
        this.popup = popup;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        Window window = popup.activity.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = alpha;
        // The show animator starts at 1.0f, so its first frame can clear the dim flag, and the
        // frames after it, on the way down to dimAlpha, set it again.
        if (alpha == 1.0f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The new alpha and flags take effect only once the attributes are written back.
        window.setAttributes(windowParams);
    }
}
