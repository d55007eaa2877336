/*
 * Touch listener that asks the activity's camera manager to autofocus on every touch. It returns
 * false, leaving the event unconsumed so the view's other touch handling still runs.
 */
package com.alipay.android.phone.falcon.manager;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class FocusTouchListener implements OnTouchListener {
  final CommonCardActivity activity;

  FocusTouchListener(CommonCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    activity.mCameraManager.autoFocus();
    return false;
  }
}
