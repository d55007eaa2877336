/*
 * Animator update listener that writes each animated value into the host activity window's alpha
 * while the popup closes.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.Window;
import android.view.WindowManager;

final class DismissAnimationListener implements AnimatorUpdateListener {
    final ProfilePopupWindow popup;
    DismissAnimationListener(ProfilePopupWindow popup){
        this.popup = popup;
    }
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
      float alpha = (Float) animation.getAnimatedValue();
      Window window = popup.activity.getWindow();
      WindowManager.LayoutParams windowParams = window.getAttributes();
      windowParams.alpha = alpha;
      // Dimming stays on for every value except exactly 1.0f, the dismiss animator's end value,
      // where the dim flag is cleared.
      if (alpha == 1.0f) {
          window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      } else {
          window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      }
      // Changed attributes take effect only once they are written back to the window.
      window.setAttributes(windowParams);

  }
}
