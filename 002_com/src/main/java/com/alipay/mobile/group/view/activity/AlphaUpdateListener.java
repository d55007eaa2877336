/*
 * Restores the host activity's window as the popup closes. ProfilePopupWindow.dismiss animates a
 * value from dimAlpha back to 1.0, and on each frame this listener writes that value into the
 * window's alpha attribute. Dim-behind stays on until the value is exactly 1.
 */
package com.alipay.mobile.group.view.activity;

import android.animation.ValueAnimator;
import android.view.Window;
import android.view.WindowManager;

final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ProfilePopupWindow popup;
    
    AlphaUpdateListener(ProfilePopupWindow profilePopupWindow) {
        this.popup = profilePopupWindow;
    }
    
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        Window window = popup.activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = alpha;
        if (alpha == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Changed attributes only take effect once written back, so this call must come after both
        // the alpha and the flag changes.
        window.setAttributes(layoutParams);
    }
}
